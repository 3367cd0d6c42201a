/*
 * Runnable that shows the wait dialog on the SubMenu's context; ItemClickListener runs it on the
 * UI thread.
 */
package com.seldelix.discount.submenu;

import com.seldelix.discount.util.CommonUtils;

class ShowWaitTask implements Runnable {
	final ItemClickListener listener;
	ShowWaitTask(	ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		CommonUtils.showWaitDialog(listener.subMenu.context);
	}
}
