/*
 * Opens Content for a clicked search result, passing empty channel and category extras and the
 * result object as a Serializable extra.
 */
package com.seldelix.discount.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seldelix.discount.content.Content;
import com.seldelix.discount.util.AppConstants;

import java.io.Serializable;

class ResultClickListener implements AdapterView.OnItemClickListener {
	final Search search;
	ResultClickListener(Search search) {
		this.search = search;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		Intent intent = new Intent(search.context, Content.class);
		intent.putExtra(AppConstants.KEY_CONTENT_CHANNEL, "");
		intent.putExtra(AppConstants.KEY_CONTENT_CATEGORY, "");
		// The object is read from search.results, the full list from Compare.init rather than the
		// filtered one, at the index given by the clicked row view's id.
		intent.putExtra(AppConstants.KEY_CONTENT_ITEM,
				(Serializable) search.results.get(view.getId()));
		search.startActivity(intent);
	}
}
