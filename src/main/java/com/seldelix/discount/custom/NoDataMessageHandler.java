package com.seldelix.discount.custom;

import android.view.View;

import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.main.DrawableIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.util.CommonUtils;

/**
 * Handles the no data message: the download button starts the
 * download, the close button goes to the home screen
 */
class NoDataMessageHandler implements MessageActions
{
	final Message message;

	/**
	 * @param message
	 */
	NoDataMessageHandler(Message message)
	{
		this.message = message;
		// Needs the views Message found in onCreate; it runs inside that switch.
		message.messageText.setText(StringIds.no_data);
		
		message.actionButton.setText(StringIds.download);
		message.closeButton.setText(StringIds.cancel);
		message.messageImage.setBackgroundResource(DrawableIds.searchlens_icon);
	}

	@Override
	public void onActionButtonClick(View view)
	{
		CommonUtils.openDownloadActivity(message.context,
			DownloadActivity.MODE_WITH_PROGRESS);
	}

	@Override
	public void onCloseButtonClick(View view)
	{
		// Goes to the home screen rather than finishing; onPause of Message then closes it.
		message.init();
	}
}
