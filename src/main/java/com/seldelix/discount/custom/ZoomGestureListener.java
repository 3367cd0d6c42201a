/*
 * Starts a zoom animation on a double tap. The tap point becomes the zoom focus. The target
 * becomes maxScale unless currentScale is already within 0.1 of it, and then it becomes minScale.
 * The view's animationRunnable is then reposted to run the steps.
 */
package com.seldelix.discount.custom;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ScaleImageView view;

    ZoomGestureListener(ScaleImageView zoomImageView) {
        view = zoomImageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Taps during a running animation are ignored; isAnimating is set here and cleared by
        // ZoomAnimator when an animation finishes.
        if (!view.isAnimating) {

            view.scaleStep = 1f;
            view.isAnimating = true;

            view.focusX = event.getX();
            view.focusY = event.getY();

            // Toggles between ends: at scale 1 with maxScale 3 the target is 3; at 2.95 the
            // difference 0.05 is within 0.1, so the target is minScale.
            if (Math.abs(view.currentScale - view.maxScale) > 0.1) { // Zoom in
                view.targetScale = view.maxScale;
            } else { // Zoom out
                view.targetScale = view.minScale;
            }

            view.startRatio = view.targetScale / view.currentScale;

            // Removing before posting leaves only one pending frame on the handler.
            view.handler.removeCallbacks(view.animationRunnable);
            view.handler.post(view.animationRunnable);
        }
        // Returns true even when the tap is ignored, so the double tap still counts as handled.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

}
