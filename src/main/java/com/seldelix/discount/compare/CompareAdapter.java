/*
 * Builds one row per CompareItem showing its name and title. Each row view gets the item's
 * position as its id so that click handling can look the item up. Rows whose position is already
 * in Compare.selectedIds are marked as selected.
 */
package com.seldelix.discount.compare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.seldelix.discount.main.ViewIds;

import java.util.List;

public class CompareAdapter extends ArrayAdapter {
	private int layoutId;
	private Context context;
	private List items;
	private LayoutInflater inflater = null;
	int itemId;

	public CompareAdapter(Context context, int layoutId, List items) {
		super(context, layoutId, items);
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A new row is inflated on every call, and convertView is not reused.
		view = inflater.inflate(layoutId, null);

		CompareItem item = (CompareItem) items.get(position);

		if (item != null) {

			TextView title = (TextView) view.findViewById(ViewIds.title);

			title.setText(item.getName() + " " + item.getTitle());

		}

		this.itemId = item.getPosition();

		// This id equals the item's list index, and ItemClickListener passes it to items.get.
		view.setId(itemId);

		/* To show that the item was selected in compare */

		if (Compare.selectedIds.contains(itemId)) {

			view.setSelected(true);
		}

		return view;
	}
}
