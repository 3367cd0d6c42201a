package com.seldelix.discount.custom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldelix.discount.main.DrawableIds;
import com.seldelix.discount.main.StringIds;

/** 
 * Handle to call normal phone number when order facility is there
 * but no network is there to access the help
 */
class OrderNoConnectivityMessageHandler implements MessageActions
{
	final Message message;

	/**
	 * @param message
	 */
	OrderNoConnectivityMessageHandler(Message message)
	{
		this.message = message;
		String text = message.context.getString(StringIds.orderNoConnectivity);
		message.messageText.setText(text);
		// Both buttons stay visible here, unlike the other no connectivity message.
		message.actionButton.setText(StringIds.call);
		message.closeButton.setText(StringIds.cancel);
		message.messageImage.setBackgroundResource(DrawableIds.wifi_icon);
	}

	@Override
	public void onActionButtonClick(View view)
	{
		// ACTION_CALL dials the number from the string resource straight away, without a dialer
		// step, and needs the CALL_PHONE permission.
		message.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(
			"tel:" + message.context.getString(
				StringIds.orderPhoneNumber))));
	}

	@Override
	public void onCloseButtonClick(View view)
	{
		message.finish();
	}
}
