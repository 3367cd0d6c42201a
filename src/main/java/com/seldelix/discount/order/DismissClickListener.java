/*
 * Handles the OK button of the order-sent alert by closing the dialog and finishing the Order
 * activity.
 */
package com.seldelix.discount.order;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final SendOrderTask task;
	DismissClickListener(SendOrderTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.order.finish();
	}
}
