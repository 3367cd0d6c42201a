/*
 * Runnable that opens the wait dialog on the Order screen's context while the order mail is
 * pending.
 */
package com.seldelix.discount.order;

import com.seldelix.discount.util.CommonUtils;

class ShowWaitTask implements Runnable {
	final Order order;
	ShowWaitTask(Order order) {
		this.order = order;
	}

	@Override
	public void run() {
		CommonUtils.showWaitDialog(order.context);
	}
}
