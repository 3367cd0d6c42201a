/*
 * Entry screen. It finishes at once when the kill extra is set; otherwise it shows the welcome
 * layout, opens settings, picks the content folder from a package-name extra, and routes. Without
 * terms agreement it shows the terms dialog, whose agree listener saves settings and opens
 * progress download, while disagree finishes. With agreement, the stored content path and app
 * version choose the download mode or the no-data message. Pausing finishes the screen, and
 * destroying it closes the settings database.
 */
package com.seldelix.discount.main;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.seldelix.discount.custom.ErrorDialogException;
import com.seldelix.discount.custom.Message;
import com.seldelix.discount.database.AppProperties;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class Main extends MainHelper {

	/**
	 * Used when the package-name extra is blank or is not a single directory name.
	 */
	private String defaultPackage = "com.belverio.discount.view";

	/**
	 * Uses context, which initDatabase assigns, so this may only be called after onCreate.
	 */
	void saveSetting(String key, String value) {
		AppProperties database = new AppProperties(context, false);
		database.updateValue(key, value);
	}

	/**
	 * Set by initDatabase, so saveSetting and the listeners that call it depend on onCreate having
	 * run.
	 */
	Context context = null;
	AppProperties database = null;

	/**
	 * Stores screen density before opening the settings database that routing reads.
	 */
	private void initDatabase() {

		context = this;
		storeScreenDensity();
		database = new AppProperties(context, true);
		CommonUtils.logDebug("IS DB OPENNNNNNNNNNNNNNNNNNNNNNNNN : "
				+ database.isOpen());
		CommonUtils.logDebug("DB VALUESSSSSSS : " + database.toString());

	}

	/**
	 * Routing: terms not agreed shows the dialog. A stored path that is not blank and exists on
	 * disk gives progress mode if the stored version differs from the app version, and silent mode
	 * if it matches. A path that is not blank but is absent gives message 2. Otherwise progress
	 * mode is used.
	 */
	private void routeAfterTerms() {

		if (!database.isTcAgreed()) {
			
			showTermsDialog();
			
			
		} else {
			boolean pathExists = false;
			File f = new File(database.getContentPath());
			if(f.exists())
				pathExists = true;
					
			
			if (StringUtils.isNotBlank(database.getContentPath())) {
				if (pathExists) {
					String dbVersion = database.getAppVersion();
					String currentVersion = CommonUtils
							.getAppVersionName(context);
					if (!dbVersion.equals(currentVersion)) {
						CommonUtils.openDownloadActivity(context,
								DownloadActivity.MODE_WITH_PROGRESS);
					} else {

						CommonUtils.openDownloadActivity(context,
								DownloadActivity.MODE_SILENT);

					}
				} else {
					CommonUtils
							.logDebug(" path does not existsssssssssssssssssss insied mainnnnn");
					CommonUtils.openMessageActivity(context, Message.TYPE_NO_DATA);
				}
			} else {
				CommonUtils.openDownloadActivity(context,
						DownloadActivity.MODE_WITH_PROGRESS);
			}
			
			

		}

	}

	private void showTermsDialog() {
		try {

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(StringIds.tc_title);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout wv = (RelativeLayout) inflater.inflate(
					LayoutIds.webview, null);
			WebView webView = (WebView) wv.findViewById(ViewIds.webview);
			wv.findViewById(ViewIds.header).setVisibility(View.GONE);
			String webContent;
			// Try-with-resources closes the asset stream as soon as its bytes are read, even if
			// reading fails.
			try (InputStream terms = getResources().getAssets().open(AppConstants.TERMS_FILE_PATH)) {
				webContent = new String(IOUtils.toByteArray(terms));
			}
					// The asset base URL lets relative links and images in the terms HTML resolve
					// against the app's assets.
					webView.loadDataWithBaseURL("file:///android_asset/",
							webContent, "text/html", "UTF-8", "about:blank");
			alertDialog.setView(wv);
			alertDialog.setPositiveButton(StringIds.tc_agree,
					new TermsAgreeListener(this));
			alertDialog.setNegativeButton(StringIds.tc_disagree,
					new TermsDisagreeListener(this));
			alertDialog.show();
		} catch (Exception e) {
			// Any failure while building the dialog ends here, so neither dialog nor routing
			// proceeds.
			new ErrorDialogException(e, context);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean isKill = getIntent().getBooleanExtra(AppConstants.KEY_KILL_APP, false);

		// When the kill extra is set, the database is never opened and routing never runs.
		if (isKill)
			finish();
		else {

			setContentView(LayoutIds.welcome);
			initDatabase();

				String packageName = getIntent()
						.getStringExtra(AppConstants.KEY_PACKAGE_NAME);
				// Keeps the extra from adding separators or dot segments to the content folder
				// path.
				if(StringUtils.isNotBlank(packageName) && isSingleDirectoryName(packageName)) {
					AppConfig.setContentFolder(AppConstants.ANDROID_DATA_PATH + packageName + AppConstants.FILES_CONTENT_PATH);
				} else {
					AppConfig.setContentFolder(AppConstants.ANDROID_DATA_PATH + defaultPackage + AppConstants.FILES_CONTENT_PATH);
				}
			
			// Must follow setContentFolder, because ContentDownloader builds the content directory
			// from AppConfig.getContentFolder().
			routeAfterTerms();
		}

	}

	/**
	 * Example: "abc" gives getName "abc", so true; "a/b" gives "b", so false; "." and ".." are
	 * rejected explicitly.
	 */
	private static boolean isSingleDirectoryName(String name) {
		return new File(name).getName().equals(name) && !".".equals(name)
				&& !"..".equals(name);
	}

	/**
	 * The database is null when onCreate finished early on the kill extra, hence the null check
	 * before closing.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (database != null)
			if (database.isOpen()) {
				database.close();
			}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.finish();
	}

}
