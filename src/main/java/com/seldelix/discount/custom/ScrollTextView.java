/*
 * Keeps marquee text scrolling by always answering true to isFocused. Focus and window-focus gains
 * still go to TextView, but losses are dropped before they reach it.
 */
package com.seldelix.discount.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that always reports itself as focused, so that its
 * marquee keeps scrolling, and ignores focus losses
 */
public class ScrollTextView extends TextView
{
    public ScrollTextView(Context context)
    {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }    
    
    public ScrollTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean isFocused()
    {
    	// Answering true regardless of real focus lets the marquee run while another view holds
    	// focus.
    	return true;
    }
    
    @Override
    protected void onFocusChanged(boolean focused, int direction, 
    	Rect previouslyFocusedRect)
    {
    	// A loss never reaches TextView, so it keeps behaving as if the view were focused.
    	if(focused)
    	{
    		super.onFocusChanged(focused, direction, previouslyFocusedRect);
    	}
    }

    @Override
    public void onWindowFocusChanged(boolean focused)
    {
    	if(focused)
    	{
    		super.onWindowFocusChanged(focused);
    	}
    }
}
