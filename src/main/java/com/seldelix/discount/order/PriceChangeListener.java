/*
 * Recomputes the order total whenever a quantity is chosen: the selected item text is parsed as an
 * integer and multiplied by the unit price, and the result is shown as "Rs " plus the formatted
 * amount. For example, a unit price of 12999 and a quantity of 2 give 25998, displayed as "Rs
 * 25,998.00".
 */
package com.seldelix.discount.order;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class PriceChangeListener implements AdapterView.OnItemSelectedListener {

	private final DecimalFormat formatter;

	private final BigDecimal unitPrice;

	final Order order;

	PriceChangeListener(Order order, BigDecimal unitPrice,
			DecimalFormat formatter) {
		this.order = order;
		this.unitPrice = unitPrice;
		this.formatter = formatter;
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		String quantityText = order.quantitySpinner.getSelectedItem().toString();
		try {
			final BigDecimal quantity = new BigDecimal(Integer.parseInt(quantityText));
			order.totalPrice = unitPrice.multiply(quantity);
			order.totalAmountInput.setText("Rs "
					+ formatter.format(Double.parseDouble(order.totalPrice.toPlainString())));
		} catch (NumberFormatException e) {
			order.totalAmountInput.setText("");
		} catch (Exception e) {
			order.totalAmountInput.setText("");
			e.printStackTrace();
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
