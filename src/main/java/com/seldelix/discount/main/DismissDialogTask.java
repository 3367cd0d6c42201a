/*
 * Runnable that dismisses MainHelper's static progress dialog, which must already be shown.
 */
package com.seldelix.discount.main;

class DismissDialogTask implements Runnable {

	final MainHelper helper;

	DismissDialogTask(MainHelper helper) {
		this.helper = helper;
	}

	public void run() {

		MainHelper.progressDialog.dismiss();

	}
}
