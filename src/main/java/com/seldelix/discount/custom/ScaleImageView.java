package com.seldelix.discount.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image view that a double tap zooms in and out. ZoomAnimator runs the zoom and
 * ImageScrollRunnable moves the image back inside the view afterwards; the image is drawn
 * through matrix.
 */
public class ScaleImageView extends ImageView
{
	float minScale = 1f;
	float maxScale = 3f;
	float currentScale = 1f;
	float targetScale = 1f;
	float scaleStep = 1f;
	float startRatio = 1f;
	float focusX;
	float focusY;
	float currentX;
	float currentY;
	float targetX;
	float targetY;
	boolean isAnimating = false;
	boolean scrolling = false;

	final Matrix matrix = new Matrix();
	final Handler handler = new Handler();
	final Runnable animationRunnable = new ZoomAnimator(this);
	final Runnable scrollRunnable = new ImageScrollRunnable(this);
	private GestureDetector gestureDetector;

	public ScaleImageView(Context context)
	{
		super(context);
		init();
	}

	public ScaleImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(getContext(), new ZoomGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		gestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		setImageMatrix(matrix);
		super.onDraw(canvas);
	}

	/**
	 * Called when a zoom ends: scrolls the image back inside the view.
	 */
	void finishZoom()
	{
		Drawable drawable = getDrawable();
		if (drawable == null)
		{
			return;
		}
		float[] values = new float[9];
		matrix.getValues(values);
		currentX = values[Matrix.MTRANS_X];
		currentY = values[Matrix.MTRANS_Y];
		targetX = inside(currentX, drawable.getIntrinsicWidth() * currentScale, getWidth());
		targetY = inside(currentY, drawable.getIntrinsicHeight() * currentScale, getHeight());
		handler.removeCallbacks(scrollRunnable);
		handler.post(scrollRunnable);
	}

	/**
	 * The nearest offset at which an image of the given size lies within the view, or covers it
	 * when it is the larger.
	 */
	private static float inside(float position, float size, float viewSize)
	{
		float bound = viewSize - size;
		return Math.max(Math.min(0, bound), Math.min(Math.max(0, bound), position));
	}
}
