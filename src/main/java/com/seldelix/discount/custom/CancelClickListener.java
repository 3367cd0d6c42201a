package com.seldelix.discount.custom;

import android.app.AlertDialog;
import android.view.View;

/*
 * Click listener to dismiss dialog
 * When clicked on cancel in ErrorDialogException
 */
class CancelClickListener implements View.OnClickListener
{
	private final AlertDialog dialog;
	final ErrorDialogException errorDialog;

	/**
	 * @param errorDialog
	 * @param dialog
	 */
	CancelClickListener(ErrorDialogException errorDialog, AlertDialog dialog)
	{
		this.errorDialog = errorDialog;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		// Closes the dialog; the exception was already built and shown, and nothing else changes.
		dialog.dismiss();
	}
}
