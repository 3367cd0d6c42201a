/*
 * Button whose label blinks without end: every setText call, even with unchanged text, starts a
 * fresh fade animation on the view.
 */
package com.seldelix.discount.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

public class BlinkText extends Button
{
    public BlinkText(Context context)
    {
        super(context);
        
    }

    public BlinkText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
    }    
    
    public BlinkText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        super.setText(text, type);
        
        // Each leg fades from opaque to invisible over 750 ms at constant speed, and REVERSE makes
        // the next leg fade back, so one full blink takes 1.5 s.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(750); 
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        this.startAnimation(anim);
    }
}
