/*
 * Shows a gallery screen for either one compared item or a whole category of the selected channel.
 * onCreate sets the layout and calls init. init chooses the item list and the header logo path,
 * decodes the logo into the header image, and then has buildContentUrls collect one link-file path
 * per item into contentUrls.
 */
package com.seldelix.discount.gallery;

import android.os.Bundle;
import android.widget.ImageView;

import com.seldelix.discount.util.AppConstants;
import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.model.Item;
import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.compare.CompareItem;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GalleryActivity extends BaseActivity {

	private CompareItem currentItem;
	/**
	 * Link-file paths, one per entry of items, in the same order.
	 */
	private List contentUrls = new ArrayList<String>();
	private List items = new ArrayList();
	
	private Channel contentList = null;
	private Category contentEntry = null;
	
	private String headerImagePath = null;
	private ImageView headerImage = null;
	
	private void init() {

		CommonUtils.dismissProgress();

		try {
			contentList = AppConfig.getSelectedChannel();
			// The category is the channel entry at the intent's position extra, which defaults to
			// 0.
			contentEntry = (Category) contentList.getItems().get(getIntent().getIntExtra(AppConstants.KEY_CONTENT_POSITION, 0));
			// A CompareItem extra, when present, switches init to single-item mode.
			currentItem = (CompareItem) getIntent().getExtras().getSerializable(
					AppConstants.KEY_CONTENT_ITEM);

		} catch (ClassCastException e) {
		}

		// With a CompareItem, the list holds only its details and the header uses its own logo.
		// Otherwise the category's items are used, with a cached logo path such as
		// cache/3/12/a.png for channel version 3, category id 12 and logo attribute a.png.
		if (currentItem != null) {
			items = new ArrayList();
        	items.add(currentItem.getDetails());
			headerImagePath = currentItem.getLogoPath();
		} else {
			items = contentList.getCategoryItems(contentEntry.getId());
			headerImagePath = AppConfig.getCacheDirectory().getAbsolutePath()
					+ File.separator + contentList.getVersion()
					+ File.separator
					+ contentEntry.getId() + File.separator
					+ contentEntry.getAttribute("logo");
		}
		headerImage = (ImageView) findViewById(ViewIds.headerImage);
		headerImage.setImageBitmap(CommonUtils
				.decodeBitmapFile(headerImagePath));

		buildContentUrls();
		CommonUtils.dismissProgress();
	}

	private void buildContentUrls() {
		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			Item item = (Item) iter.next();
			// In single-item mode the entry uses the CompareItem's link path; otherwise each
			// item's link property is resolved under the same cache/version/category folder as the
			// logo.
			String linkFile = (currentItem != null) ? currentItem
					.getLinkPath() : AppConfig.getCacheDirectory()
					.getAbsolutePath()
					+ File.separator
					+ contentList.getVersion()
					+ File.separator
					+ contentEntry.getId()
					+ File.separator + item.getProperty("link");
			contentUrls.add(linkFile);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.gallery);

		init();
	}
}
