/*
 * Animates a zoom on a ScaleImageView one frame per run. Each run moves the view's currentScale
 * part of the way toward targetScale, applies that step to the view's matrix around focusX/focusY,
 * and reposts the view's animationRunnable 15 ms later. When the remaining ratio is within 0.05 of
 * 1, it applies the exact remaining scale, clears isAnimating and calls finishZoom. All animation
 * state lives on the view, so this runnable only reads and writes the view's fields.
 */
package com.seldelix.discount.custom;

class ZoomAnimator implements Runnable {
    final ScaleImageView view;

    ZoomAnimator(ScaleImageView zoomImageView) {
        view = zoomImageView;
    }

    @Override
    public void run() {
        // Interpolate zoom scale
        float ratio = view.targetScale / view.currentScale;
        // A ratio within 0.05 of 1 counts as arrived, so the animation ends here instead of taking
        // ever smaller steps.
        if (Math.abs(ratio - 1) > 0.05) {
            view.isAnimating = true;
            if (view.targetScale > view.currentScale) { // Zoom in
                // Each zoom-in step covers 20% of the remaining ratio: from scale 1 toward 3 the
                // ratio is 3, the step is 1.4 and the new scale is 1.4.
                view.scaleStep = 1 + 0.2f * (ratio - 1);
                view.currentScale *= view.scaleStep;
                // A step that would pass the target is undone and marked with scaleStep 1, which
                // sends control to the finishing branch below.
                if (view.currentScale > view.targetScale) {
                    view.currentScale /= view.scaleStep;
                    view.scaleStep = 1;
                }
            } else { // Zoom out
                // Each zoom-out step covers 50% of the remaining ratio: from scale 3 toward 1 the
                // ratio is about 0.333, the step about 0.667 and the new scale 2.
                view.scaleStep = 1 - 0.5f * (1 - ratio);
                view.currentScale *= view.scaleStep;
                if (view.currentScale < view.targetScale) {
                    view.currentScale /= view.scaleStep;
                    view.scaleStep = 1;
                }
            }
            if (view.scaleStep != 1f) {
                view.matrix.postScale(view.scaleStep, view.scaleStep, view.focusX, view.focusY);
                // Schedules the next frame; the matrix and currentScale already hold this frame's
                // values.
                view.handler.postDelayed(view.animationRunnable, 15);
                view.invalidate();
            } else {
                view.isAnimating = false;
                view.scaleStep = 1f;
                // Scaling by target/current applies whatever is left, so the matrix ends exactly
                // on targetScale before currentScale is set to it.
                view.matrix.postScale(view.targetScale / view.currentScale, view.targetScale / view.currentScale, view.focusX, view.focusY);
                view.currentScale = view.targetScale;
                view.handler.removeCallbacks(view.animationRunnable);
                view.invalidate();

                view.finishZoom();
            }
        } else {
            // Arrival before any step is taken: the same exact finish as the branch above.
            view.isAnimating = false;
            view.scaleStep = 1f;
            view.matrix.postScale(view.targetScale / view.currentScale, view.targetScale / view.currentScale, view.focusX, view.focusY);
            view.currentScale = view.targetScale;
            view.handler.removeCallbacks(view.animationRunnable);
            view.invalidate();

            view.finishZoom();
        }
    }
}
