/*
 * Builds layout animations that make a group's children appear one after another, each fading in
 * while sliding into place from above or from below.
 */
package com.seldelix.discount.util;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

	public static void applyTopSlideLayout(ViewGroup vg, Context context) {
		// true makes the fade and the slide share one interpolator.
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
	    animation.setDuration(100);
	    set.addAnimation(animation);

	    // Y moves from minus one times the child's own height to zero, so each child starts one
	    // full height above its place. The fade finishes after 100 ms while the slide takes 500
	    // ms.
	    animation = new TranslateAnimation(
	        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
	        Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
	    );
	    animation.setDuration(500);
	    set.addAnimation(animation);

	    // Each child starts a quarter of the animation's length after the previous one, about 125
	    // ms with the 500 ms slide.
	    LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
	    vg.setLayoutAnimation(controller);
	}
	
	public static void applyBottomSlideLayout(ViewGroup vg, Context context) {
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
	    animation.setDuration(100);
	    set.addAnimation(animation);

	    // Same as the top slide, except that each child starts one of its own heights below its
	    // place and moves up.
	    animation = new TranslateAnimation(
	        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
	        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
	    );
	    animation.setDuration(500);
	    set.addAnimation(animation);

	    LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
	    vg.setLayoutAnimation(controller);
	}
	
}
