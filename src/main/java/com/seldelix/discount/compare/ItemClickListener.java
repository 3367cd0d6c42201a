/*
 * Handles taps on Compare's list. Each tap records the row's view id, which equals the item's
 * index in items, in the shared Compare.selectedIds. The first pick shows "name title vs" in the
 * owner's text. The second pick appends its own name and title and opens Comparsion with the first
 * two picks as extras.
 */
package com.seldelix.discount.compare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.util.AppConstants;

import java.io.Serializable;
import java.util.List;

class ItemClickListener implements AdapterView.OnItemClickListener {
	private final List items;
	final Compare owner;

	ItemClickListener(Compare compare, List items) {
		owner = compare;
		this.items = items;

	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The view id is used instead of position. Tapping the same row twice adds its id twice,
		// so both extras then hold the same item.
		Compare.selectedIds.add(view.getId());
		CompareItem item = (CompareItem) items.get(view.getId());

		view.setSelected(true);
		if (Compare.selectedIds.size() == 1)
			owner.phoneText
					.setText(item.getName()
							+ " "
							+ item.getTitle()
							+ " "
							+ owner.getString(StringIds.compare_vs));

		if (Compare.selectedIds.size() >= 2) {
			Intent intent = new Intent(owner.context, Comparsion.class);
			intent.putExtra(AppConstants.KEY_FIRST_ITEM,
					(Serializable) items.get((Integer) Compare.selectedIds.get(0)));
			intent.putExtra(AppConstants.KEY_SECOND_ITEM,
					(Serializable) items.get((Integer) Compare.selectedIds.get(1)));
			owner.phoneText.setText(owner.phoneText.getText().toString()
					.concat(" " + item.getName() + " " + item.getTitle()));
			owner.startActivity(intent);
		}

	}

}
