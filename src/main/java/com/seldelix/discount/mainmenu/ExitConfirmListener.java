package com.seldelix.discount.mainmenu;

import android.content.DialogInterface;

/**
 * The listener for the positive button of the exit
 * confirmation dialog; it ends the main menu.
 *
 */
class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
	
	final MainMenu activity;
	
	ExitConfirmListener(MainMenu activity) {
		this.activity	= activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
