/*
 * Shows two chosen CompareItems side by side as a table, with one row per specification. onCreate
 * first clears Compare.selectedIds so that a later visit to the compare list starts with no picks.
 * It then reads both items from the intent extras, copies their specification maps and adds each
 * discount price under the price label. Row keys come from whichever map is larger, and row
 * backgrounds alternate between gray and white.
 */
package com.seldelix.discount.compare;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.custom.ScrollTextView;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.model.Item;

import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Set;

public class Comparsion extends BaseActivity {
	private Item firstDetails;
	private Item secondDetails;
	private CompareItem firstItem;
	private CompareItem secondItem;
	TableRow row = null;
	ScrollTextView heading = null;
	ScrollTextView firstText = null;
	ScrollTextView secondText = null;
	private TableLayout table;
	private TextView firstPhone;
	private TextView secondPhone;

	private void init() {
		// Runs before anything else so the selection that led to this screen is not carried back
		// to the list.
		Compare.selectedIds.clear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.createWithLayout(savedInstanceState, LayoutIds.compare_difference);
		init();
		table = (TableLayout) findViewById(ViewIds.tableLayout);
		firstPhone = (TextView) findViewById(ViewIds.firstPhone);
		secondPhone = (TextView) findViewById(ViewIds.secondPhone);

		// Both extras are required; ItemClickListener puts them on the intent.
		firstItem = (CompareItem) getIntent().getExtras().getSerializable(
				AppConstants.KEY_FIRST_ITEM);
		secondItem = (CompareItem) getIntent().getExtras().getSerializable(
				AppConstants.KEY_SECOND_ITEM);
		firstDetails = this.firstItem.getDetails();
		secondDetails = secondItem.getDetails();
		// The copy means adding the price entry leaves the Item's own map unchanged, and the rows
		// follow the copy's iteration order.
		LinkedHashMap<String, String> firstSpecs = new LinkedHashMap<String, String>(
				firstDetails.getSpecifications()); // converting into linked
													// hashmap

		LinkedHashMap<String, String> secondSpecs = new LinkedHashMap<String, String>(
				secondDetails.getSpecifications()); // converting into linked
													// hashmap
		firstSpecs.put(getString(StringIds.price_label),
				firstDetails.getStringProperty("discountPrice"));
		secondSpecs.put(getString(StringIds.price_label),
				secondDetails.getStringProperty("discountPrice"));

		// For example, if the first map has 3 specs plus price (4 entries) and the second has 5,
		// the keys come from the second. A tie also picks the second. Keys found only in the
		// smaller map get no row, and a key missing from one map gives that side's cell null.
		LinkedHashMap<String, String> bigger = firstSpecs.size() > secondSpecs.size() ? firstSpecs
				: secondSpecs;
		Set<String> hashMapKeys = bigger.keySet();

		firstPhone.setText(firstItem.getName() + " " + firstItem.getTitle());
		secondPhone.setText(secondItem.getName() + " " + secondItem.getTitle());

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int colorCount = 0;
		for (Object object : hashMapKeys) {
			colorCount++;
			try {
				String key = (String) object;
				View v = inflater.inflate(LayoutIds.compare_difference_row, null);
				row = (TableRow) v.findViewById(ViewIds.row);
				heading = (ScrollTextView) v.findViewById(ViewIds.heading);
				firstText = (ScrollTextView) v.findViewById(ViewIds.firstText);
				secondText = (ScrollTextView) v.findViewById(ViewIds.secondText);

				heading.setText(key);
				firstText.setText(firstSpecs.get(key));
				secondText.setText(secondSpecs.get(key));
				// colorCount is 1 on the first row, so rows start light gray and then alternate
				// with white.
				if (colorCount % 2 == 0)
					row.setBackgroundColor(Color.WHITE);
				else
					row.setBackgroundColor(Color.LTGRAY);
				table.addView(row);

			} catch (ArrayIndexOutOfBoundsException e) {

			} catch (NoSuchElementException ne) {

			}

		}

	}

	/**
	 * Replaces BaseActivity's menu rules instead of adding to them, so only the compare entry is
	 * removed here.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.removeItem(ViewIds.option_menu_compare);
		return true;
	}

}
