/*
 * Checks form fields and marks failures on the field itself, or with a toast for a spinner. The
 * required-field and spinner checks return true when the field is empty, while validateEmail
 * returns true when the address is acceptable, so the results read in opposite directions.
 */
package com.seldelix.discount.util;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class FormValidator {

	public static boolean validateRequiredAutoComplete(Context context,
			AutoCompleteTextView auto, String errorMessage) {

		boolean isEmpty = false;

		// isBlank treats whitespace-only text as empty.
		if (StringUtils.isBlank(auto.getText().toString())) {
			isEmpty = true;
			auto.setError(errorMessage);
		}

		return isEmpty;
	}

	public static boolean validateRequiredText(Context context,EditText edt,
			String errorMessage) {

		boolean isEmpty = false;

		if (StringUtils.isBlank(edt.getText().toString())) {
			isEmpty = true;
			edt.setError(errorMessage);
		}

		return isEmpty;
	}

	public static boolean validateSpinner(Context context, Spinner spinner,
			String errorMessage) {

		boolean isEmpty = false;

		// Counts the spinner's child views, not the items in its adapter.
		if (spinner.getChildCount() <= 0) {
			isEmpty = true;
			Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
		}

		return isEmpty;
	}

	
	public static boolean validateEmail(Context context, EditText edt,
			String errorMessage) {

		boolean isValid = true;
		if (StringUtils.isBlank(edt.getText().toString())) {
			isValid = false;
			edt.setError(errorMessage);
		} else if (!Pattern.compile(".+@.+\\.[a-z]+").matcher(edt.getText())
				.matches()) {
			isValid = false;
			edt.setError(errorMessage);
		}
		return isValid;

	}

}
