package com.seldelix.discount.mainmenu;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * The listener to receive item click events on the category list
 * of the main menu.
 */
class ItemClickListener implements OnItemClickListener {

	final MainMenu activity;

	ItemClickListener(MainMenu activity) {
		this.activity	= activity;
	}
	
	/* Item click listener on a category; it opens the content
	 * or loads sub menus, and shows the wait dialog.
	 *
	 * @param adapter the adapter
	 * @param view the view
	 * @param position the position
	 * @param id the id
	 */
	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long id) {
		// onItemClick runs on the UI thread, so runOnUiThread below shows the wait dialog at once.
		// The navigation task runs about 5 ms later, after the dialog appears.
		new Handler().postDelayed(new ItemClickTask(this, position, view), 5L);
		activity.runOnUiThread(new ShowWaitTask(this));
	}
}
