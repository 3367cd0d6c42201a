/*
 * Negative-button handler for the terms dialog; it closes the dialog and finishes the entry screen
 * without saving anything.
 */
package com.seldelix.discount.main;

import android.content.DialogInterface;

class TermsDisagreeListener implements DialogInterface.OnClickListener {
	final Main mainActivity;

	TermsDisagreeListener(Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		mainActivity.finish();
	}
}
