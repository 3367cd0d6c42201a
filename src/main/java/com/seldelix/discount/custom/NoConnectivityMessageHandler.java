/*
 * Sets up the no-network message: wifi image and text, the action button hidden, and an OK button
 * that closes the screen.
 */
package com.seldelix.discount.custom;

import android.view.View;

import com.seldelix.discount.main.DrawableIds;
import com.seldelix.discount.main.StringIds;

/**
 * Handles the case when there is no network
 */
class NoConnectivityMessageHandler implements MessageActions
{
	final Message message;

	/**
	 * @param message
	 */
	NoConnectivityMessageHandler(Message message)
	{
		this.message = message;
		message.messageText.setText(StringIds.no_connectivity);
		
		message.actionButton.setVisibility(View.GONE);
		message.closeButton.setText(StringIds.ok);
		message.messageImage.setBackgroundResource(DrawableIds.wifi_icon);
	}

	/**
	 * Left empty because the constructor hides the action button.
	 */
	@Override
	public void onActionButtonClick(View view)
	{
		
	}

	@Override
	public void onCloseButtonClick(View view)
	{
		//Exit from current Activity
		message.finish();
	}
}
