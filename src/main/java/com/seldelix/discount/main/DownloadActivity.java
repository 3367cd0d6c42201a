/*
 * Picks, from an int extra, how to download the catalog before it shows the main menu. Mode 1
 * needs a network: it inflates the progress layout and runs DownloadTask on a new thread. That
 * thread downloads with a live progress bar and then posts menuLauncher to the UI thread. Mode 2
 * downloads on the thread that runs onCreate, with no progress bar, and then posts the same
 * launcher. The launcher opens the main menu only when AppConfig holds a catalog; otherwise it
 * opens the no-data message.
 */
package com.seldelix.discount.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.seldelix.catalog.sync.Catalog;
import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.custom.Message;
import com.seldelix.discount.custom.TextProgressBar;
import com.seldelix.discount.database.AppProperties;
import com.seldelix.discount.mainmenu.MainMenu;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;

/**
 * <h4>Class summary</h4><br/>
 * this class launches the main menu with or without progress indicator depends
 * on the intent data passed.'<br'>
 *
 *
 */
public class DownloadActivity extends BaseActivity {

	/**
	 * Assigned in onCreate and read by DownloadTask and saveSetting, so it is null before onCreate
	 * runs.
	 */
	Context context;

	public static final int MODE_WITH_PROGRESS = 1;
	public static final int MODE_SILENT = 2;

	/**
	 * Opens settings without the true flag and writes one key; DownloadTask calls it from its
	 * background thread.
	 */
	void saveSetting(String key, String value) {
		AppProperties database = new AppProperties(context, false);
		database.updateValue(key, value);
	}

	TextProgressBar progressBar = null;
	final String TAG = DownloadActivity.class.getName();
	private Button blinkButton = null;
	Runnable menuLauncher = new MainMenuLauncher(this);
	private Runnable downloadTask;

	/**
	 * Without a connection only the message screen opens, and neither the layout nor the download
	 * thread is started.
	 */
	private void startDownloadWithProgress() {
		if (CommonUtils.isNetworkConnected(context)) {
			setContentView(LayoutIds.download);
			progressBar = (TextProgressBar) this
					.findViewById(ViewIds.progressBar);
			blinkButton = (Button) findViewById(ViewIds.blink);
			init();
			downloadTask = new DownloadTask(this);
			new Thread(null, downloadTask, "LoadMainMenuBackground").start();
		} else {
			CommonUtils.openMessageActivity(context, Message.TYPE_NO_CONNECTIVITY);
		}
	}

	/**
	 * Runs on the calling thread, which is the UI thread when reached from onCreate, so the posted
	 * menuLauncher runs only after onCreate returns.
	 */
	private void updateSilently() {
		new ContentDownloader(context, null, false, null).downloadContent();
		runOnUiThread(menuLauncher);
	}

	/**
	 * ContentDownloader sets the catalog only after its sync finishes, so a failed download leaves
	 * it null here and the no-data message opens.
	 */
	final void launchMainMenu() {

		Catalog catalog = AppConfig.getCatalog();
		CommonUtils.logDebug("EEEEEEEEEEEEEEEEEEEEEEEe : " + catalog);
		if (catalog != null) {
			Intent mainMenuIntent = new Intent(this, MainMenu.class);
			startActivity(mainMenuIntent);
		} else {
			CommonUtils
					.logDebug(" path does not existsssssssssssssssssss insied menu loaderrrrrrrr");
			CommonUtils.openMessageActivity(context, Message.TYPE_NO_DATA);
		}

	}

	private void showBlinkButton() {

		if (blinkButton != null) {
			if (blinkButton.getVisibility() == View.GONE) {
				blinkButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Stores densityDpi as a string, for example 240 becomes "240", before the download thread
	 * starts.
	 */
	public void init() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		AppConfig.setScreenDensity(String.valueOf(metrics.densityDpi));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Intent callingIntent = getIntent();
		// The default 0 matches neither case, so without the extra onCreate shows no layout and
		// starts nothing.
		int downloadMode = callingIntent.getIntExtra(AppConstants.KEY_DOWNLOAD_DATA, 0);
		switch (downloadMode) {
		case MODE_WITH_PROGRESS:
			startDownloadWithProgress();
			break;
		case MODE_SILENT:
			updateSilently();
			break;
		}
	}

	/**
	 * Any key press reveals the blink button; back, search and menu are consumed so they cannot
	 * leave the screen during download.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		showBlinkButton();
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Finishing on pause removes this screen once the menu or message screen comes to the front.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		this.finish();
	}

}
