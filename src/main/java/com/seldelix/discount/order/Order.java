/*
 * Order form activity that prefills the customer's email, phone, model and colour choices,
 * recomputes the total when the quantity changes, and mails the order on submit. onCreate parses
 * the unit price from the intent, binds the quantity choices to PriceChangeListener and then sets
 * up the other views. On a valid submit, toString snapshots the form into orderDetails and
 * ShowWaitTask shows a wait dialog at once. SendOrderTask then runs 500 ms later to send the mail.
 * The package-private fields are the state these helper classes read and write.
 */
package com.seldelix.discount.order;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.custom.ErrorDialogException;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.SyncSettingIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;
import com.seldelix.discount.util.FormValidator;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;

public class Order extends BaseActivity {

	private EditText nameInput = null;

	private EditText addressInput = null;

	private EditText phoneInput = null;

	Spinner quantitySpinner = null;

	private EditText modelInput = null;

	Context context = null;

	private String requestedPhoneName = "";

	/**
	 * Taken from the intent's KEY_RANDOM_ID extra, or 0 when that extra is missing; it appears in
	 * the mail subject, the mail body and the confirmation alert.
	 */
	int orderId = 0;

	/**
	 * Unit price times quantity, written by PriceChangeListener on each quantity selection; it
	 * stays null until the first selection.
	 */
	BigDecimal totalPrice = null;

	EditText totalAmountInput = null;

	private Number price = 0;

	/**
	 * Mail body snapshot taken in onButtonClick before SendOrderTask is posted; SendOrderTask
	 * reads it when it runs.
	 */
	String orderDetails = "";

	/**
	 * Assigned in setupEmailAccounts, not in init; its text is the customer address that
	 * SendOrderTask mails to.
	 */
	AutoCompleteTextView mailInput = null;

	private Spinner colorSpinner = null;

	private EditText queryInput = null;

	/**
	 * Must run before setupViews, because setupPhoneNumber writes into phoneInput, which is found
	 * here.
	 */
	private void init() {
		requestedPhoneName = getIntent().getStringExtra(
				AppConstants.KEY_REQUESTED_PHONE_NAME);
		orderId = getIntent().getIntExtra(
				AppConstants.KEY_RANDOM_ID, 0);

		nameInput = (EditText) findViewById(ViewIds.name);
		addressInput = (EditText) findViewById(ViewIds.address);
		phoneInput = (EditText) findViewById(ViewIds.phone);
		quantitySpinner = (Spinner) findViewById(ViewIds.quantity);
		modelInput = (EditText) findViewById(ViewIds.model);
		totalAmountInput = (EditText) findViewById(ViewIds.totalAmount);
		queryInput = (EditText) findViewById(ViewIds.query);
		modelInput.setText(requestedPhoneName);
	}

	private void setupViews() {
		setupEmailAccounts();
		setupPhoneNumber();
		setupColorSpinner();
	}

	// validateRequiredText reports true when the field is blank
	private boolean validateInputs() {
		// The || chain stops at the first blank field, checked in the order email, name, phone,
		// address, so the checks for later fields don't run; the method returns true only when
		// none is blank.
		return !((FormValidator.validateRequiredText(context,
				mailInput, getString(StringIds.blank_email))
				|| FormValidator.validateRequiredText(context, nameInput,
						getString(StringIds.blank_name)) || FormValidator
				.validateRequiredText(context, phoneInput,
						getString(StringIds.blank_phone)))
				|| FormValidator.validateRequiredText(context, addressInput,
						getString(StringIds.blank_address)));
	}

	private void setupEmailAccounts() {
		AccountManager manager = (AccountManager) getSystemService(Context.ACCOUNT_SERVICE);
		Account[] list = manager.getAccountsByType("com.google");
		CommonUtils.logDebug(list.toString());

		mailInput = (AutoCompleteTextView) findViewById(ViewIds.mailList);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_dropdown_item_1line);
		// Each account name also overwrites the field's text, so the last Google account listed
		// ends up prefilled; with no accounts the field keeps its current text.
		for (int i = 0; i < list.length; i++) {
			Account account = list[i];
			adapter.add(account.name);
			mailInput.setText(account.name);
		}
		// Suggestions appear after one typed character.
		mailInput.setThreshold(1);
		mailInput.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void setupPhoneNumber() {
		TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		CommonUtils.logDebug("phhhhhhhhh : " + tMgr.getLine1Number());
		phoneInput.setText(tMgr.getLine1Number());
	}

	private void setupColorSpinner() {
		String colorList = this.getIntent().getStringExtra(
				AppConstants.KEY_COLOR_LIST);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		colorSpinner = (Spinner) findViewById(ViewIds.colorList);
		if (StringUtils.isNotBlank(colorList)) {
			// StringTokenizer merges adjacent commas, so "Red,,Blue" gives two entries, Red and
			// Blue.
			StringTokenizer tokens = new StringTokenizer(colorList, ",");
			while (tokens.hasMoreTokens()) {
				adapter.add(tokens.nextToken());
			}
		} else {
			// With no colours, both the spinner and its label are hidden; toString then leaves the
			// colour line out.
			colorSpinner.setVisibility(View.GONE);
			TextView label = (TextView) findViewById(ViewIds.colorListText);
			label.setVisibility(View.GONE);
		}
		colorSpinner.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	public void onButtonClick(View view) {
		if (view.getId() == ViewIds.cancelButton) {
			finish();
		} else if (validateInputs()) {
			// orderDetails must be set before SendOrderTask runs, because that task mails this
			// text.
			orderDetails = toString();
			CommonUtils.logDebug(orderDetails);
			// The Handler is created on the UI thread here, so SendOrderTask runs there after the
			// delay; runOnUiThread called from the UI thread runs ShowWaitTask at once, so the
			// wait dialog opens first.
			Handler handle = new Handler();
			handle.postDelayed(new SendOrderTask(this), 500);
			runOnUiThread(new ShowWaitTask(this));
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.createWithLayout(icicle, LayoutIds.order);
		context = this;
		try {
			init();
			// NumberFormat parses with the default locale, so in an English locale "12,999"
			// becomes 12999; intValue then drops any fraction, so "12,999.75" also yields a unit
			// price of 12999.
			NumberFormat nf = NumberFormat.getInstance();
			// DecimalFormat uses only the last grouping interval, so totals group in threes: 25998
			// formats as 25,998.00, with the two forced fraction digits.
			DecimalFormat formatter = new DecimalFormat("##,##,###.##");
			formatter.setMinimumFractionDigits(2);

			price = nf.parse(getIntent().getStringExtra(
					AppConstants.KEY_PRICE));
			final BigDecimal unitPrice = new BigDecimal(price.intValue());
			ArrayAdapter<CharSequence> adapter = ArrayAdapter
					.createFromResource(context,
							SyncSettingIds.quantity_items,
							android.R.layout.simple_spinner_item);

			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			quantitySpinner.setAdapter(adapter);

			// The spinner also reports its initial selection once it is laid out, which fills the
			// total field.
			quantitySpinner
					.setOnItemSelectedListener(new PriceChangeListener(this, unitPrice, formatter));
			// Runs after the quantity setup; toString needs the colorSpinner and mailInput that
			// are assigned here.
			setupViews();
		} catch (Exception e) {
			new ErrorDialogException(e, context);
		}

	}

	/**
	 * Builds the plain-text mail body from the current form state; each call stamps the current
	 * date, and the colour line appears only when the colour spinner is visible.
	 */
	@Override
	public String toString() {

		String response = " New order is generated from "
				+ getString(StringIds.app_name) + ".";
		response += " \n\n Order Details";
		response += " \n\n\t Order ID : " + orderId;
		response += "\n\t Phone : " + phoneInput.getText().toString();
		response += "\n\t Quantity : "
				+ quantitySpinner.getSelectedItem().toString();
		response += "\n\t Model : " + modelInput.getText().toString();
		if (colorSpinner.getVisibility() == View.VISIBLE) {
			response += "\n\t Colour : "
					+ colorSpinner.getSelectedItem().toString();
		}
		response += "\n\t Order Date : " + new Date();
		response += "\n\t Total Price : "
				+ totalAmountInput.getText().toString();
		response += "\n\n Customer Details";
		response += "\n\n\t Name : " + nameInput.getText().toString();
		response += "\n\t Address : " + addressInput.getText().toString();
		response += "\n\t Query : " + queryInput.getText().toString();
		response += " \n\n Thank you \n "
				+ getString(StringIds.app_name);

		return response;
	}

}
