/*
 * Closes the dialog whose button was pressed; showAlert uses it for the OK button.
 */
package com.seldelix.discount.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}

	}
