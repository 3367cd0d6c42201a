package com.seldelix.discount.mainmenu;

import android.content.DialogInterface;

/**
 * The listener for the negative button of the exit
 * confirmation dialog; it does nothing.
 *
 */
class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
	
	/**
	 * A negative button with no action. The dialog closes itself and the app stays open.
	 */
	final MainMenu activity;
	
	ExitDialogListener(MainMenu activity) {
		this.activity	= activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
