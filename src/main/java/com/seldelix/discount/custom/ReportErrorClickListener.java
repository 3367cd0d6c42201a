package com.seldelix.discount.custom;

import android.app.AlertDialog;
import android.view.View;

/*
 * Click listener to dismiss dialog
 * When clicked on report error in ErrorDialogException
 */
class ReportErrorClickListener implements View.OnClickListener
{
	final ErrorDialogException errorDialog;
	private final AlertDialog dialog;

	/**
	 * @param errorDialog
	 * @param dialog
	 */
	ReportErrorClickListener(ErrorDialogException errorDialog,
		final AlertDialog dialog)
	{
		this.errorDialog = errorDialog;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		// Behaves like the cancel listener: the dialog is dismissed and nothing else happens.
		dialog.dismiss();
	}
}
