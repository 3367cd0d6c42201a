/*
 * Shows either the about-us screen or a help page, chosen by an int extra, and sends clicks from
 * the about-us layout to outside apps. onCreate relies on BaseActivity.onCreate running first,
 * because that sets the context field used to inflate the help layout. Each link handler builds an
 * implicit intent from a string resource and starts it. The activity finishes itself whenever it
 * pauses, so it does not stay open in the background.
 */
package com.seldelix.discount.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.seldelix.discount.custom.ErrorDialogException;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class CommonActivites extends BaseActivity {
	/**
	 * Values for the AppConstants.KEY_COMMON_ACTIVITIES extra. TYPE_OTHER matches no case in
	 * onCreate, so it leaves the screen with no content view.
	 */
	public static final int TYPE_ABOUT_US = 1;
	public static final int TYPE_HELP = 2;
	public static final int TYPE_OTHER = 3;

	/**
	 * Triggered from contact links in about us section
	 * 
	 * @param view
	 */
	public void onContactClick(View view) {

		// A view id that matches none of the four branches does nothing.
		if (view.getId() == ViewIds.support_mail) {
			Intent is = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"
					+ getString(StringIds.support_email)));
			startActivity(is);

		} else if (view.getId() == ViewIds.phone) {
			Intent intent;
			// ACTION_CALL places the call directly instead of opening the dialer.
			intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ getString(StringIds.support_phone)));

			startActivity(intent);

		} else if (view.getId() == ViewIds.facebook) {

			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse(getString(StringIds.facebook_link)));
			startActivity(i);
		} else if (view.getId() == ViewIds.twitter) {

			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse(getString(StringIds.twitter_link)));
			startActivity(i);
		}

	}

	/**
	 * Triggered from logo link in about us section
	 * 
	 * @param view
	 */
	public void onLogoClick(View view) {

		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getString(StringIds.logo_link)));
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the extra is missing, the about-us layout is shown.
		int type = getIntent().getIntExtra(AppConstants.KEY_COMMON_ACTIVITIES, TYPE_ABOUT_US);

		switch (type) {
		case TYPE_ABOUT_US:
			setContentView(LayoutIds.aboutus);
			break;

		case TYPE_HELP:
			View helpView = CommonUtils.inflateLayout(context,
					LayoutIds.webview);
			try {
				WebView webView = (WebView) helpView
						.findViewById(ViewIds.webview);
				String helpfile;
				// The asset is read whole into a String with the platform default charset.
				// Try-with-resources closes the stream even when reading fails.
				try (InputStream help = getResources().getAssets().open(AppConstants.HELP_FILE_PATH)) {
					helpfile = new String(IOUtils.toByteArray(help));
				}
				// Using the asset folder as the base URL lets relative links and images in the
				// help HTML load from the app's assets.
				webView.loadDataWithBaseURL("file:///android_asset/", helpfile,
						"text/html", "UTF-8", "about:blank");

				setContentView(helpView);

			} catch (IOException e) {
				// When the read fails, no content view is set.
				new ErrorDialogException(e, context);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Triggered from store locator link in about us section
	 * 
	 * @param view
	 */
	public void onStoreLocatorClick(View view) {
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getString(StringIds.store_locator_link)));
		startActivity(i);

	}

	@Override
	protected void onPause() {
		super.onPause();
		this.finish();
	}
}
