/*
 * Runnable posted to the UI thread that calls the activity's launchMainMenu.
 */
package com.seldelix.discount.main;

class MainMenuLauncher implements Runnable {

	final DownloadActivity activity;

	MainMenuLauncher(DownloadActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.launchMainMenu();
	}
}
