package com.seldelix.discount.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seldelix.discount.content.Content;

import java.io.Serializable;

class ResultClickListener implements AdapterView.OnItemClickListener {
	final Search search;
	ResultClickListener(Search search) {
		this.search = search;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		Intent intent = new Intent(search.context, Content.class);
		intent.putExtra("content_channel", "");
		intent.putExtra("content_category", "");
		// Looks up the full, unfiltered results list by the row view's ID rather than the list
		// position, so each row's ID must be its index there.
		intent.putExtra("content_item",
				(Serializable) search.results.get(view.getId()));
		search.startActivity(intent);
	}
}
