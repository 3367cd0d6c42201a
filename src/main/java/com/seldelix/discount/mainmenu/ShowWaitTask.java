package com.seldelix.discount.mainmenu;

import com.seldelix.discount.util.CommonUtils;

/**
 * The Class ShowWaitTask shows the wait dialog
 * on the UI thread of the main activity.
 */
class ShowWaitTask implements Runnable {

	final ItemClickListener listener;
	
	ShowWaitTask(ItemClickListener listener) {
		this.listener	= listener;
	}
	
	/*
     * show wait dialog.	
     */
	@Override
	public void run() {
		// Shows the wait dialog. It must run on the UI thread, with the activity as context.
		CommonUtils.showWaitDialog(listener.activity.context);
	}

}
