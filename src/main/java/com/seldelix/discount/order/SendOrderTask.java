/*
 * Sends the order mail and reports the outcome on the thread of the Handler that Order posted it
 * to. On success it dismisses the progress dialog, shows an alert with the order ID whose OK
 * button finishes Order, and shows the sent toast. On any exception it dismisses the progress
 * dialog, finishes Order and shows the error toast.
 */
package com.seldelix.discount.order;

import android.app.AlertDialog;

import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.util.CommonUtils;
import com.seldelix.discount.util.MailSender;

class SendOrderTask implements Runnable {
	final Order order;

	SendOrderTask(Order order) {
		this.order = order;
	}

	@Override
	public void run() {
		try {
			MailSender sender = new MailSender();
			sender.setCredentials(order.getString(StringIds.email_mailhost),
					order.getString(StringIds.email_username),
					order.getString(StringIds.email_password));
			// The subject is the configured subject followed by the order ID; the last argument
			// joins the configured username, the configured to-address and the customer's email
			// with commas.
			sender.sendPlainTextMail(
					order.getString(StringIds.email_subject) + order.orderId,
					order.orderDetails, order.mailInput.getText().toString(),
					order.getString(StringIds.email_username) + ","
							+ order.getString(StringIds.email_to_address) + ","
							+ order.mailInput.getText().toString());
			CommonUtils.dismissProgress();

			// Alert dialog
			AlertDialog.Builder alertbox = new AlertDialog.Builder(
					order.context);
			alertbox.setTitle(StringIds.trans_id_title);
			alertbox.setMessage(order.getString(StringIds.trans_id_message)
					+ " " + order.orderId);
			alertbox.setPositiveButton(StringIds.ok, new DismissClickListener(this));
			alertbox.show();
			CommonUtils.showToast(order.context, StringIds.orderSent);
		} catch (Exception e) {
			CommonUtils.dismissProgress();
			order.finish();
			e.printStackTrace();
			CommonUtils.showToast(order.context, StringIds.orderSent_error);
		}
	}
}
