/*
 * Lays out its children as equal-width screens side by side and lets the user drag and fling
 * between them, snapping to whole screens with a Scroller. onInterceptTouchEvent takes over a
 * gesture once horizontal movement passes the touch slop. onTouchEvent then scrolls with the
 * finger and, on release, picks the previous, next or nearest screen from the horizontal velocity.
 * snapToScreen starts the scroll animation and notifies the ScreenChangeListener, computeScroll
 * advances it frame by frame, and each scroll step also updates the system wallpaper offsets.
 */
package com.seldelix.discount.flipper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.Toast;

import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.StyleableIds;
import com.seldelix.discount.util.CommonUtils;

public class Flipper extends ViewGroup {

	private static final String TAG = "Flipper";

	/**
	 * Interception modes kept in touchState; MODE_SCROLLING means this group owns the current
	 * gesture.
	 */
	private static final int MODE_NORMAL = 0;
	private static final int MODE_SCROLLING = 1;

	/**
	 * In pixels per second, because onTouchEvent computes velocity in units of 1000 ms.
	 */
	private static final int VELOCITY_THRESHOLD = 1000;

	/**
	 * States reported through ScreenChangeListener.onScreenSelected.
	 */
	public static final int STATE_IDLE = 1;
	public static final int STATE_DRAGGING = 2;
	public static final int STATE_SWIPE_LEFT = 3;
	public static final int STATE_SWIPE_RIGHT = 4;
	public static final int STATE_SNAP = 5;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	
	private ScreenChangeListener listener; 
	
	/**
	 * Mirrors the view's scroll position. It is refreshed from the scroller in computeScroll and
	 * from getScrollX after every measure pass and at the end of every touch event.
	 */
	private int scrollX = 0;
	/**
	 * Index of the screen shown or being snapped to; snapToScreen sets it when the animation
	 * starts, not when it ends.
	 */
	private int currentScreen = 0;
	
	
	private int touchState = MODE_NORMAL;
	private int touchSlop = 0;
	private float lastTouchX;
	private float lastTouchY;
	/**
	 * Lets onMeasure set the wallpaper offsets on the first measure pass only.
	 */
	private boolean firstLayout = true;
	private final WallpaperManager wallpaperManager;

	/**
	 * Reused buffer for getLocationOnScreen when a tap is forwarded to the wallpaper.
	 */
	private int[] screenLocation = new int[2];

	/**
	 * Leaves currentScreen and touchSlop at 0, so in onInterceptTouchEvent any horizontal movement
	 * starts a scroll.
	 */
	public Flipper(Context context) {
		super(context);
		scroller = new Scroller(context);
		wallpaperManager = WallpaperManager.getInstance(context);
		setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
		
		startMessage = context.getString(StringIds.no_previous);
		endMessage = context.getString(StringIds.no_next);
		
	}

	public Flipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		wallpaperManager = WallpaperManager.getInstance(context);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

		setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        
        // The default_screen attribute picks the first screen shown; without it, screen 0 is used.
        TypedArray attribute = getContext().obtainStyledAttributes(attrs,StyleableIds.FlipperSpace);
        currentScreen = attribute.getInteger(StyleableIds.FlipperSpace_default_screen, 0);
        attribute.recycle();
        
        startMessage = context.getString(StringIds.no_previous);
		endMessage = context.getString(StringIds.no_next);
        
	}
	/**
	 * Only stores the index, with no animation or listener call; the view moves there on the next
	 * measure pass, which scrolls to currentScreen times the width.
	 */
	public void setCurrentScreenIndex(int currentScreen) {
		this.currentScreen = currentScreen;
	}

	private void snapToNearestScreen() {
		final int screenWidth = getWidth();
		// Rounds to the nearest screen: with width 480, scrollX 700 gives (700+240)/480 = 1, and
		// scrollX 730 gives 2.
		final int whichScreen = (scrollX + (screenWidth / 2)) / screenWidth;
		CommonUtils.logDebug("from des");
		snapToScreen(whichScreen);
	}
	
	private void snapToScreen(int whichScreen) {
		CommonUtils.logDebug("snap to screen:" + whichScreen);
		this.currentScreen = whichScreen;
		
		// Duration is 2 ms per pixel: from scrollX 700 to screen 2 at width 480, delta is 260 and
		// the scroll lasts 520 ms.
		final int newX = whichScreen * getWidth();
		final int delta = newX - scrollX;
		scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
		// The listener is called without a null check, so setListener must run before any snap.
		listener.onScreenSelected(STATE_SNAP);
	}

	private void updateWallpaperOffset() {
		// The range is the last child's right edge minus this view's width; three 480-wide screens
		// give 1440 - 480 = 960.
		final int scrollRange = getChildAt(getChildCount() - 1).getRight() - (getRight() - getLeft());
		applyWallpaperOffset(scrollRange);
	}

	private void applyWallpaperOffset(int scrollRange) {
		// One offset step per screen: with three children the step is 0.5, and scrollX 480 over a
		// range of 960 gives offset 0.5.
		wallpaperManager.setWallpaperOffsetSteps(1.0f / (getChildCount() - 1), 0.0f);
		wallpaperManager.setWallpaperOffsets(getWindowToken(),(float) scrollX / scrollRange, 0.0f);
	}

	
	@Override
	public void addView(View child) {
        super.addView(child);
    }
	@Override
	public void addView(View child, int index) {
        super.addView(child, index);
    }
	
	 @Override
	 public void computeScroll() {
	        // Called during drawing; while the Scroller is still moving, this copies the new x
	        // into scrollX, moves the view and the wallpaper, and requests another frame.
	        if (scroller.computeScrollOffset()) {
	            scrollX = scroller.getCurrX();
	            scrollTo(scrollX, 0);
	            updateWallpaperOffset();
	            postInvalidate();
	        }
	    }
	
	 public View getCurrentDisplayedView() {
	        // Returns the child at currentScreen, which during a snap is already the destination.
	        return getChildAt(currentScreen);
	 }
	 public int getCurrentScreenIndex() {
		    return currentScreen ;
	 }
	 
	 @Override
	    public boolean onInterceptTouchEvent(MotionEvent ev) {
	        final int action = ev.getAction();
	        // Once this group is scrolling, it keeps taking moves without checking the slop again.
	        if ((action == MotionEvent.ACTION_MOVE) && (touchState != MODE_NORMAL)) {
	            return true;
	        }

	        final float x = ev.getX();
	        final float y = ev.getY();

	        switch (action) {
	        case MotionEvent.ACTION_DOWN:
	            lastTouchX = x;
	            lastTouchY = y;
	            // A touch during a running snap is taken at once, so onTouchEvent can stop the
	            // Scroller.
	            touchState = (scroller.isFinished() ? MODE_NORMAL :MODE_SCROLLING);
	            break;
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	            // A touch that ended without scrolling goes to the wallpaper as a tap, at the
	            // view's screen location plus the event position.
	            if (touchState != MODE_SCROLLING) {
	                getLocationOnScreen(screenLocation);
	                wallpaperManager.sendWallpaperCommand(getWindowToken(),"android.wallpaper.tap", screenLocation[0] +
	                        (int) ev.getX(),screenLocation[1] + (int) ev.getY(), 0, null);
	            }
	            touchState = MODE_NORMAL;
	            break;
	        case MotionEvent.ACTION_MOVE:
	            final int xDiff = (int) Math.abs(x - lastTouchX);
	            final int yDiff = (int) Math.abs(y - lastTouchY);

	            // Only horizontal movement past the slop starts scrolling; vertical movement
	            // leaves the gesture with the children.
	            final boolean xMoved = xDiff > touchSlop;
	            final boolean yMoved = yDiff > touchSlop;

	            if (xMoved || yMoved) {
	                if (xMoved) {
	                    touchState = MODE_SCROLLING;
	                }
	            }
	        }
	        // Returning true hands this event and the rest of the gesture to onTouchEvent.
	        return touchState != MODE_NORMAL;
	    }
	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        final int childCount = getChildCount();
        // Places each visible child right after the previous one at top 0; GONE children take no
        // width.
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            final View child = getChildAt(childIndex);
            if (child.getVisibility() != View.GONE) {
                final int childWidth = child.getMeasuredWidth();
                child.layout(childLeft, 0, childLeft+childWidth, child.getMeasuredHeight());
                // Each laid-out child's id is replaced by its index.
                child.setId(childIndex);
                childLeft += childWidth;
            }
        }
    }
	  @Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	        final int width = MeasureSpec.getSize(widthMeasureSpec);

	        // The children are given the same width and height as the workspace
	        final int count = getChildCount();
	        for (int i = 0; i < count; i++) {
	            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
	        }

	        // Every measure pass resets the scroll to the current screen's left edge and resyncs
	        // scrollX from it.
	        scrollTo(currentScreen * width, 0);
	        scrollX = getScrollX();
	        
	        if (firstLayout) {
	            scrollTo(currentScreen * width, 0);
	            // Children have no positions before onLayout, so the range is the width times
	            // (children - 1), which matches equal-width screens.
	            applyWallpaperOffset(width * (getChildCount() - 1));
	            firstLayout = false;
	        }
	    }

	 /**
	  * Both constructors replace these defaults with string resources; they are shown as toasts
	  * when a fling goes past the first or last screen.
	  */
	 private String startMessage = "Starts from here"; //no_previous
	 private String endMessage = "More on store";//no_next
	 
	 private boolean showEdgeToast = true;
	 
	 @Override
	    public boolean onTouchEvent(MotionEvent ev) {
	        // Obtained on the first event of a gesture and recycled on UP or CANCEL.
	        if (velocityTracker == null) {
	            velocityTracker = VelocityTracker.obtain();
	        }
	        velocityTracker.addMovement(ev);

	        final int action = ev.getAction();
	        final float x = ev.getX();

	        switch (action) {
	        case MotionEvent.ACTION_DOWN:
	            CommonUtils.logDebug("event : down");
	            /*
	             * If being flinged and user touches, stop the fling. isFinished
	             * will be false if being flinged.
	             */
	            if (!scroller.isFinished()) {
	                scroller.abortAnimation();
	            }

	            // Remember where the motion event started
	            lastTouchX = x;
	            break;
	        case MotionEvent.ACTION_MOVE:
	            // A positive deltaX means the finger moved left, so the content scrolls right
	            // toward later screens.
	            int deltaX = (int) (lastTouchX - x);
	            lastTouchX = x;

	            if (deltaX < 0) {
	                if (scrollX > 0) {
	                    // Clamped at 0: with scrollX 10 and deltaX -25, the view scrolls by -10.
	                    scrollBy(Math.max(-scrollX, deltaX), 0);
	                    updateWallpaperOffset();
	                }
	            } else if (deltaX > 0) {
	                // Room left before the last child's right edge meets the view's right edge:
	                // 1440 - 900 - 480 = 60, so a deltaX of 100 scrolls by only 60.
	                final int availableToScroll = getChildAt(getChildCount() - 1).getRight()- scrollX - getWidth();

	                if (availableToScroll > 0) {
	                    scrollBy(Math.min(availableToScroll, deltaX), 0);
	                    updateWallpaperOffset();
	                }
	            }
	            break;
	        case MotionEvent.ACTION_UP:
	            CommonUtils.logDebug("event : up");
	            velocityTracker.computeCurrentVelocity(1000);
	            final int velocityX = (int) velocityTracker.getXVelocity();
	            final int velocityY = (int) velocityTracker.getYVelocity();
	            CommonUtils.logDebug("velocityX : " + velocityX);
	            CommonUtils.logDebug("velocityY : " + velocityY);
	            // A positive velocity means the finger moved right, toward the previous screen. At
	            // either end a toast is shown and the view snaps back to the current screen.
	            if (velocityX > VELOCITY_THRESHOLD) {
	            	if (currentScreen > 0 ) {
	            		// The listener gets the swipe state here and STATE_SNAP from snapToScreen,
	            		// so a swipe makes two listener calls.
	            		listener.onScreenSelected(STATE_SWIPE_LEFT);
	            		CommonUtils.logDebug("SWIPE_LEFT");
	            		snapToScreen(currentScreen - 1);
	            	}
	            	else {
	            		if (showEdgeToast) {
	                        Toast.makeText(getContext(), startMessage, Toast.LENGTH_SHORT).show();
	                    }
	            		snapToScreen(currentScreen);
	            	}
	            } else if (velocityX < -VELOCITY_THRESHOLD) {
	            	if (currentScreen < getChildCount() - 1) {
	            		listener.onScreenSelected(STATE_SWIPE_RIGHT);
	            		CommonUtils.logDebug("SWIPE_RIGHT");
	            		snapToScreen(currentScreen + 1);
	            	}
	            	else {
	            		if (showEdgeToast) {
	                        Toast.makeText(getContext(), endMessage, Toast.LENGTH_SHORT).show();
	                    }
	            		snapToScreen(currentScreen);
	            	}
	            } else {
	                // A slow release lands on whichever screen is more than half visible.
	                snapToNearestScreen();
	            }

	            if (velocityTracker != null) {
	                velocityTracker.recycle();
	                velocityTracker = null;
	            }

	            touchState = MODE_NORMAL;
	            break;
	        case MotionEvent.ACTION_CANCEL:
	            CommonUtils.logDebug("event : cancle");
	            // A cancelled gesture snaps to the nearest screen, like a slow release.
	            snapToNearestScreen();
	            if (velocityTracker != null) {
	                velocityTracker.recycle();
	                velocityTracker = null;
	            }
	            touchState = MODE_NORMAL;
	        }

	        scrollX = getScrollX();
	        return true;
	 }
	 
	 public void setShowEdgeToast(boolean show) {
		 showEdgeToast = show;
	 }
	 
	 public void setDisplayedChild(int count) {
		 // Indices at or above the child count are only logged; smaller ones animate there and
		 // notify the listener with STATE_SNAP.
		 if (count < getChildCount()) {
			 snapToScreen(count);
		 } else {
			 CommonUtils.logDebug("  Size toooooooo long ");
		 }
	}
	 
	 /**
	  * Replaces the single held listener.
	  */
	 public void setListener(ScreenChangeListener listener) {
		this.listener = listener;
	}

}
