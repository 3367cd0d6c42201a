package com.seldelix.discount.flipper;

/**
 * Receives Flipper's STATE_* codes, such as STATE_SWIPE_LEFT or STATE_SNAP.
 */
public interface ScreenChangeListener {

	/**
	 * Listener which will be notified during the change of screen.
	 * @param state
	 * 
	 */
	public void onScreenSelected(int state);
}
