/*
 * Timer step for BaseActivity's periodic refresh. While the owner's autoRefresh flag is set, each
 * run posts itself again after the sync interval and then opens the download screen, so one call
 * to scheduleRefresh starts a repeating chain.
 */
package com.seldelix.discount.common;

import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.settings.SettingsActivity;
import com.seldelix.discount.util.CommonUtils;

class RefreshRunnable implements Runnable {
	final BaseActivity owner;

	RefreshRunnable(BaseActivity baseActivity) {
		owner = baseActivity;
	}

	// This method is run in the UI thread

	@Override
	public void run() {

		CommonUtils.logDebug("sssssss : "
				+ owner.preferences.getString(SettingsActivity.syncServerKey,
						"0") + " dddd " + owner.autoRefresh);

		if (owner.autoRefresh) {
			int timeInMinutes = Integer.parseInt(owner.preferences.getString(
					SettingsActivity.syncServerKey, "0"));
			// The interval is in minutes: for example, "15" gives 60 * 1000 * 15 = 900000 ms.
			owner.handler.postDelayed(owner.refreshRunnable, 60 * 1000
					* timeInMinutes);
			CommonUtils.openDownloadActivity(owner.context,
					DownloadActivity.MODE_WITH_PROGRESS);
		}

	}
}
