/*
 * Draws a TextView's text crossed out. Each of the three constructors calls init once the
 * superclass is set up, and init adds the strike-through paint flag.
 */
package com.seldelix.discount.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that shows its text struck through, as the old price
 */
public class DashedTextview extends TextView
{
    public DashedTextview(Context context)
    {
        super(context);
        init();
    }

    public DashedTextview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }    
    
    public DashedTextview(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        // OR-ing into the current flags keeps any paint flags already set and only adds
        // strike-through.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
