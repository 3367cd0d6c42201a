package com.seldelix.discount.mainmenu;

import android.content.Intent;
import android.view.View;

import com.seldelix.model.Channel;
import com.seldelix.discount.content.Content;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.submenu.SubMenu;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The Class ItemClickTask to run the item click action
 * of the main activity.
 */
class ItemClickTask implements Runnable {
	
	final ItemClickListener listener;
	
	/**
	 * Menu Item Position. 
	 */
	private final int position;
	
	/**
	 * View object.
	 */
	private final View view;
	
	/**
	 * @param listener the listener
	 * @param position the position
	 * @param view the view
	 */
	ItemClickTask(ItemClickListener listener, int position, View view) {
		this.listener=listener;
		this.position	= position;
		this.view = view;
	}

	/*
     * generate Item click action for categories and 
     * subcategories.	
     */
	@Override
	public void run() {
		// The position indexes menuItems, the same list the adapter shows, so the order of both
		// must stay the same.
		Channel menu 	= (Channel)listener.activity.menuItems.get(position);
		// The selected channel is stored in AppConfig before either activity starts.
		AppConfig.setSelectedChannel(menu);
		List contents	= AppConfig.getSelectedChannel().getItems();
		
		// A category with more than one item opens SubMenu. One item opens its content directly.
		if (menu.getItems().size()>1) {			
			Intent submenuIntent	= new Intent(listener.activity.context, SubMenu.class);
			listener.activity.startActivity(submenuIntent);
		} else if (contents.isEmpty()) {
			// A catalog with no categories opens nothing; the wait dialog goes and a data error
			// toast is shown.
			CommonUtils.dismissProgress();
			CommonUtils.showToast(listener.activity.context, StringIds.data_err);
		} else {
			Intent contentIntent	= new Intent(listener.activity.context, Content.class);
			// The element must be Serializable to go into the extra.
			contentIntent.putExtra(AppConstants.KEY_CONTENT_CATEGORY, (Serializable)contents.get(0));
			listener.activity.startActivity(contentIntent);
		}


		view.setSelected(true);
		CommonUtils.logDebug("item click LLLLLLL : "+position);
		
	}

}
