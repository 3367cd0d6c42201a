/*
 * Takes the selected channel from AppConfig in onCreate, keeps it as dataSource and its item list
 * as items, and binds them to a ListView through MenuAdapter. Row taps go to ItemClickListener,
 * whose delayed task calls openContent with the row position. init dismisses the progress dialog
 * once the adapter is bound. dataSource and items must be set before init runs, because
 * setupAdapter passes both to the adapter.
 */
package com.seldelix.discount.submenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.seldelix.discount.util.AppConstants;
import com.seldelix.model.Channel;
import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.content.Content;
import com.seldelix.discount.gallery.GalleryActivity;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.CommonUtils;

import java.util.List;

/**
 * Lists the categories of the channel from AppConfig.getSelectedChannel. Selecting one opens
 * Content for that position.
 */
public class SubMenu extends BaseActivity {

	Context context;

	private ListView listView = null;
	
	Channel dataSource = null;

	private MenuAdapter adapter = null;

	List items = null;

	/**
	 * Called from ItemClickTask; Content receives only the row position, not the category itself.
	 */
	final void openContent(int position) {
		Intent intent = new Intent(context, Content.class);
		// Content reads the position under the same key.
		intent.putExtra(AppConstants.KEY_CONTENT_POSITION, position);
		startActivity(intent);		
	}

	private void init() {
		listView = (ListView) findViewById(ViewIds.listView);
		setupAdapter();
		CommonUtils.dismissProgress();
	}

	private void openGallery(int position) {
		Intent intent = new Intent(context, GalleryActivity.class);
		intent.putExtra(AppConstants.KEY_CONTENT_POSITION, position);
		startActivity(intent);		
	}

	private void setupAdapter() {
		adapter = new MenuAdapter(context, LayoutIds.sub_menu_row, items,
				dataSource);
		listView.setAdapter(adapter);
		setupItemClick();
	}

	private void setupItemClick() {
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.createWithLayout(icicle, LayoutIds.submenu);
		context = this;
		// items comes from this channel and feeds both MenuAdapter and ItemClickTask, so both
		// index the same list.
		dataSource = AppConfig.getSelectedChannel();
		items = dataSource.getItems();
		init();
	}

}
