package com.seldelix.discount.window;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Class to simplify the code for making the activity full screen, keep screen
 * on and request window features
 * 
 */
public class WindowUtils {
	public static boolean fullScreenEnabled = true;
	private static boolean noTitleEnabled = true;
	public static boolean screenFlagEnabled = true;

	/**
	 * Set full screen for the given instance of the context
	 * 
	 * @param context
	 *            - instance of the activity to which full screen to be set
	 */
	public static void setFullScreen(Context context) {
		// context must be an Activity, or the cast throws ClassCastException.
		if (WindowUtils.fullScreenEnabled) {

				((Activity) context).getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
	}
	
	/**
	 * Passing false leaves an earlier flag in place; this never clears it.
	 */
	public static void keepScreenOn(Activity activity, boolean keepOn) {

		if (keepOn) {
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Ignores the fullScreenEnabled switch; only the argument decides.
	 */
	public static void setFullScreenWhen(Context context, boolean fullScreen) {
		if (fullScreen) {
			((Activity) context).getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Request the activity to remove the title
	 * 
	 * @param context
	 *            - instance of the activity whose title is to be removed
	 */
	public static void requestNoTitle(Context context) {

		// Must run before the activity's setContentView, or the platform throws.
		if (noTitleEnabled) {
			((Activity) context).requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}

}
