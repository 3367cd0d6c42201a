/*
 * Positive-button handler for the terms dialog. It records agreement, the current app version and
 * today's date, then opens the download screen in progress mode.
 */
package com.seldelix.discount.main;

import android.content.DialogInterface;

import com.seldelix.discount.database.DbConstants;
import com.seldelix.discount.database.DiscountDbHelper;
import com.seldelix.discount.util.CommonUtils;

class TermsAgreeListener implements DialogInterface.OnClickListener {
	final Main mainActivity;

	TermsAgreeListener(Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Saved first so that routing on later starts skips the terms dialog.
		mainActivity.saveSetting(DbConstants.KEY_TC_AGREED, "true");
		mainActivity.saveSetting(DbConstants.KEY_APP_VERSION, CommonUtils.getAppVersionName(mainActivity.context));
		mainActivity.saveSetting(DbConstants.KEY_LAST_UPDATED, DiscountDbHelper.currentDate());
		CommonUtils.openDownloadActivity(mainActivity.context,
				DownloadActivity.MODE_WITH_PROGRESS);
	}
}
