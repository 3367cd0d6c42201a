/*
 * Handles a tap on a submenu row by posting an ItemClickTask for that position 5 ms later and,
 * right away, showing the wait dialog through ShowWaitTask.
 */
package com.seldelix.discount.submenu;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final SubMenu subMenu;

	ItemClickListener(SubMenu menu) {
		this.subMenu = menu;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		Handler handle = new Handler();
		handle.postDelayed(new ItemClickTask(this, position, view), 5);
		subMenu.runOnUiThread(new ShowWaitTask(this));
	}
}
