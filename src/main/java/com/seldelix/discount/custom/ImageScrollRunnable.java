/*
 * Moves a ScaleImageView's image toward its targetX/targetY by 30% of the remaining gap every 25
 * ms through the view's handler, then snaps exactly onto the target. It reads and writes the
 * view's matrix, current position, scale and scrolling flag, and redraws the view after each step.
 */
package com.seldelix.discount.custom;

import android.graphics.Matrix;

/*
 * Runnable to scroll the image slowly to the position it is required
 * It uses Handler and postDelayed properties to implement the delay
 */
class ImageScrollRunnable implements Runnable
{
	final ScaleImageView imageView;

	/**
	 * @param imageView
	 */
	ImageScrollRunnable(ScaleImageView imageView)
	{
		this.imageView = imageView;
	}

	@Override
	public void run()
	{
		if(Math.abs(imageView.targetX - imageView.currentX) < 5.0f
				&& Math.abs(imageView.targetY - imageView.currentY) < 5.0f)
		{
			// Within 5 pixels on both axes, reposting stops and the exact remaining offset is
			// applied, so the image lands on the target.
			imageView.scrolling = false;
			
			imageView.handler.removeCallbacks(imageView.scrollRunnable);
			
			float[] values = new float[9];
			imageView.matrix.getValues(values);
			imageView.currentScale = values[Matrix.MSCALE_X];
			imageView.currentX = values[Matrix.MTRANS_X];
			imageView.currentY = values[Matrix.MTRANS_Y];
			float deltaX = imageView.targetX - imageView.currentX;
			float deltaY = imageView.targetY - imageView.currentY;
			imageView.matrix.postTranslate(deltaX, deltaY);			
		}
		else
		{
			imageView.scrolling = true;
			
			float[] values = new float[9];
			imageView.matrix.getValues(values);
			imageView.currentScale = values[Matrix.MSCALE_X];
			imageView.currentX = values[Matrix.MTRANS_X];
			imageView.currentY = values[Matrix.MTRANS_Y];			
			// Example: from 0 toward 100 the position goes 30, 51, 65.7 and so on, shrinking the
			// gap geometrically until it falls under 5.
			float deltaX = (imageView.targetX - imageView.currentX) * 0.3f;
			
			float deltaY = (imageView.targetY - imageView.currentY) * 0.3f;
			imageView.matrix.postTranslate(deltaX, deltaY);
			
			imageView.handler.postDelayed(this, 25);
		}
		imageView.invalidate();
	}
}
