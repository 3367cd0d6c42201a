/*
 * Background work for progress mode. It starts a timer that refreshes the progress bar, downloads
 * with forceDownload set, and records the last-updated date. It then posts the menu launcher to
 * the UI thread, whether or not an exception reached here.
 */
package com.seldelix.discount.main;

import android.util.Log;

import com.seldelix.discount.database.DbConstants;
import com.seldelix.discount.database.DiscountDbHelper;

import java.util.Timer;

class DownloadTask implements Runnable {

	final DownloadActivity activity;

	DownloadTask(DownloadActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Timer progressTimer = new Timer();
		try {
			// First tick after 1000 ms, then every 1000 ms.
			progressTimer.schedule(new ProgressTimerTask(this, progressTimer), 1000, 1000);
			new ContentDownloader(activity.context, activity.progressBar, true, progressTimer)
					.downloadContent();
			// Reached whenever downloadContent returns, which it also does after a failed download
			// because it catches its own exceptions.
			activity.saveSetting(DbConstants.KEY_LAST_UPDATED, DiscountDbHelper.currentDate());
		} catch (Exception e) {
			Log.e(activity.TAG, e.getMessage(), e);
			progressTimer.cancel();
		}
		activity.runOnUiThread(activity.menuLauncher);
	}
}
