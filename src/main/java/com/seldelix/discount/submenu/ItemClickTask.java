package com.seldelix.discount.submenu;

import android.view.View;

import com.seldelix.model.Category;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.util.CommonUtils;

class ItemClickTask implements Runnable {
	final ItemClickListener listener;

	private final int position;

	private final View view;

	ItemClickTask(	ItemClickListener listener, int position, View view) {
		this.listener = listener;
		this.position = position;
		this.view = view;
	}

	@Override
	public void run() {
		// position indexes subMenu.items, the same list the adapter displays. Content opens only
		// for a category with at least one item; otherwise the wait dialog goes and a data error
		// toast is shown.
		Category item = (Category) listener.subMenu.items.get(position);
		if(listener.subMenu.dataSource.getCategoryItems(item.getId()).size() >= 1){
			listener.subMenu.openContent(position);
		}else{
			CommonUtils.dismissProgress();
			CommonUtils.showToast(listener.subMenu.context, StringIds.data_err);
		}
		CommonUtils.logDebug("item click LLLLLLL : " + position);
		view.setSelected(true);
	}
}
