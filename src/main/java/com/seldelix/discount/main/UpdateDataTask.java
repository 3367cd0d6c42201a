/*
 * Background task for updateData that only posts the dialog dismissal to the UI thread and logs
 * any failure.
 */
package com.seldelix.discount.main;

import android.util.Log;

class UpdateDataTask implements Runnable {

	final MainHelper helper;

	UpdateDataTask(MainHelper helper) {
		this.helper = helper;
	}

	public void run() {
		try {

			helper.runOnUiThread(helper.dismissTask);

		} catch (Exception e) {
			Log.e(MainHelper.TAG, e.getMessage(), e);
		}
	}

}
