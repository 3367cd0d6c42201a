/*
 * Search activity that either opens one item directly or lists the items that match a typed query.
 * A VIEW intent carries an item index as the last path segment of its data URI, and the item at
 * that index in Compare.init's list is passed to Content. A SEARCH intent's query filters that
 * list case-insensitively against each CompareItem's describe text. Matches are shown in a list,
 * and an empty result opens the no-data message activity. The activity finishes whenever it
 * pauses.
 */
package com.seldelix.discount.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.compare.Compare;
import com.seldelix.discount.compare.CompareAdapter;
import com.seldelix.discount.compare.CompareItem;
import com.seldelix.discount.content.Content;
import com.seldelix.discount.custom.Message;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Search extends BaseActivity {

	Context context = null;

	private ListView resultList = null;

	List results = null;

	private void filterResults(String query) {
		List items = new ArrayList();
		for (int index = 0; index < results.size(); index++) {

			CompareItem rowItem = (CompareItem) results.get(index);
			// Both sides are trimmed and lower-cased, so the query " Galaxy " matches a
			// description containing "galaxy".
			if (rowItem.describe().trim().toLowerCase().contains(query.trim().toLowerCase())) {
				items.add(rowItem);
			}
		}
		if (items.size() >= 1) {
			// The result layout is set only when there are matches; otherwise no content view is
			// set here.
			setContentView(LayoutIds.search_result);
			resultList = (ListView) findViewById(ViewIds.listView);
			CompareAdapter adapter = new CompareAdapter(context,
					LayoutIds.compare_row, items);
			resultList.setAdapter(adapter);
			resultList.refreshDrawableState();
			resultList.setOnItemClickListener(new ResultClickListener(this));
		} else {
			CommonUtils.openMessageActivity(context, Message.TYPE_NO_DATA_FOUND);
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		context = this;
		results = Compare.init();
		Intent intent = getIntent();
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Intent newintent = new Intent(context, Content.class);
			// A data URI whose last segment is 7 gives index 7; a non-numeric segment makes
			// Integer.parseInt throw.
			int idx = Integer.parseInt(intent.getData().getLastPathSegment());
			CommonUtils.logDebug("@@@@@@@@@@@@@@@@@ " + idx);
			Serializable object = (Serializable) results.get(idx);
			newintent.putExtra(AppConstants.KEY_CONTENT_ITEM, object);
			startActivity(newintent);
		} else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);
			filterResults(query);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

}
