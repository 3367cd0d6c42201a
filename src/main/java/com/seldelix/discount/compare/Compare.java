/*
 * Lists every item of the selected channel so the user can pick two to compare, with one row per
 * distinct category name and item title. init flattens the categories into CompareItems whose
 * position equals their index in the list. The adapter stores that position as each row's view id,
 * and ItemClickListener reads it back to find the item. The static selectedIds list holds the
 * chosen positions and is shared with the adapter, the listener and Comparsion.
 */
package com.seldelix.discount.compare;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.model.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Compare extends BaseActivity {
	private ListView listView;
	/**
	 * This field hides BaseActivity's context. ItemClickListener reads this one through
	 * owner.context.
	 */
	Context context;
	TextView phoneText;

	public static List<Object> selectedIds = new ArrayList<Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.createWithLayout(savedInstanceState, LayoutIds.compare);
		context = this;
		listView = (ListView) findViewById(ViewIds.listView);
		phoneText = (TextView) findViewById(ViewIds.comparePhone);

		final List compareList = init();
		CompareAdapter adapter = new CompareAdapter(context,
				LayoutIds.compare_row, compareList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this, compareList));

	}

	/**
	 * Needs a selected channel in AppConfig, because channel.getItems() is called without a null
	 * check. Categories are walked in order and their items are flattened into one list.
	 */
	public static List init() {

		Channel channel = AppConfig.getSelectedChannel();
		List categories = channel.getItems();
		String version = channel.getVersion();
		List list = new ArrayList<Object>();
		int counter = 0;

		for (Object category : categories) {
			for (Object item : ((Category) category).getItems()) {
				CompareItem ci = new CompareItem();
				// The cached file for the item is built as cache directory, then version, then
				// category id, then the item's link property. The logo path below uses the
				// category's logo attribute in place of the link.
				String linkPath = AppConfig.getCacheDirectory().getAbsolutePath()
						+ File.separator
						+ version
						+ File.separator
						+ ((Category) category).getId()
						+ File.separator
						+ ((Item) item).getProperty("link");
				String logoPath = AppConfig.getCacheDirectory().getAbsolutePath()
						+ File.separator
						+ version
						+ File.separator
						+ ((Category) category).getId()
						+ File.separator
						+ ((Category) category).getAttribute("logo");
				ci.setName(((Category) category).getString("name").trim());
				ci.setTitle(((Item) item).getStringProperty("title").trim());
				ci.setLinkPath(linkPath);
				ci.setDetails(((Item) item));
				ci.setLogoPath(logoPath);
				// contains uses CompareItem.equals, which compares trimmed name and title, so only
				// the first of two matching entries is kept. counter grows only when an entry is
				// added: for entries A, A, B the positions are 0 and 1, which match the list
				// indexes.
				if (!list.contains(ci)) { // removing duplicate entries
					ci.setPosition(counter);
					list.add(ci);
					counter++;
				}

			}
		}

		return list;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the "name vs" prompt so the screen starts empty when the user returns to it.
		phoneText.setText(""); // removing names from text
	}

}
