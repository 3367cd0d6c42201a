/*
 * Sets up the no-results message: lens image and text, the action button hidden, and an OK button
 * that finishes the activity.
 */
package com.seldelix.discount.custom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldelix.discount.main.DrawableIds;
import com.seldelix.discount.main.StringIds;

/**
 * Handles the no data found message
 */
class NoDataFoundMessageHandler implements MessageActions
{
	final Message message;

	/**
	 * @param message
	 */
	NoDataFoundMessageHandler(Message message)
	{
		this.message = message;
		message.messageText.setText(StringIds.no_data_found);
		
		message.actionButton.setVisibility(View.GONE);
		message.closeButton.setText(StringIds.ok);
		message.messageImage.setBackgroundResource(DrawableIds.searchlens_icon);
	}

	@Override
	public void onActionButtonClick(View view)
	{
		// Dials the orderPhoneNumber string resource directly through ACTION_CALL, although the
		// constructor hides the button bound to this call.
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
