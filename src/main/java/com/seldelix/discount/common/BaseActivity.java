package com.seldelix.discount.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.seldelix.discount.compare.Compare;
import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.main.MenuIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.settings.SettingsActivity;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;
import com.seldelix.discount.window.WindowUtils;

/**
 * BaseActivity lies on top of all the activities of the application. It is the
 * baseline class with all activities will extend. Thus we have options menu
 * working across all activities from here
 */

public class BaseActivity extends Activity {
	Context context;

	SharedPreferences preferences = null;

	boolean autoRefresh = true;

	Handler handler = new Handler();

	Runnable refreshRunnable = new RefreshRunnable(this);

	/**
	 * Reads the sync interval in minutes, stored as a string; a missing key reads as "0" and turns
	 * auto refresh off. A non-numeric value makes parseInt throw.
	 */
	public void scheduleRefresh() {
		int timeInMinutes = Integer.parseInt(preferences.getString(
				SettingsActivity.syncServerKey, "0"));
		// A new schedule replaces a pending run, so only one chain is ever posted.
		handler.removeCallbacks(refreshRunnable);

		if (timeInMinutes > 0) {
			// RefreshRunnable checks this flag on every run, so setting it false in the else
			// branch also stops the chain.
			autoRefresh = true;
			// The delay is in milliseconds: 15 minutes gives 60 * 1000 * 15 = 900000.
			handler.postDelayed(refreshRunnable, 60 * 1000 * timeInMinutes);
			CommonUtils.logDebug("abouttttttt to runnnnnnn");

		} else {
			autoRefresh = false;
			CommonUtils.logDebug("falssssseeeeeeee");

		}

	}

	/**
	 * Runs before setContentView in createWithLayout, so window settings are applied before any
	 * content is set. Preferences must be loaded here before scheduleRefresh reads them.
	 */
	private void init() {

		WindowUtils.setFullScreen(this);
		WindowUtils.requestNoTitle(this);
		context = this;

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

	}

	private ImageView imageView;

	/**
	 * onCreate of all the activities implemented by the layout file. To be set
	 * when the activity is started to set the layout file
	 * 
	 * @param savedInstanceState
	 *            Bundle
	 * @param layoutId
	 *            Id of the layout file
	 */

	protected void createWithLayout(Bundle savedInstanceState, int layoutId) {
		// Calls Activity.onCreate directly rather than this class's onCreate, so init runs only
		// once. Subclasses use this in place of super.onCreate.
		super.onCreate(savedInstanceState);
		init();
		setContentView(layoutId);

	}

	/**
	 * Triggered from about us section
	 * 
	 * @param view
	 */
	public void onAboutUsClick(View view) {
		Intent intent = new Intent(this, CommonActivites.class);
		intent.putExtra(AppConstants.KEY_COMMON_ACTIVITIES, CommonActivites.TYPE_ABOUT_US);
		this.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The request code used when opening settings, so the interval is read again after
		// the user leaves that screen.
		if (requestCode == SettingsActivity.SETTINGS_REQUEST_CODE) {
			scheduleRefresh();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A pending refresh would keep this activity alive and open the download screen.
		handler.removeCallbacks(refreshRunnable);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuIds.menu, menu);
		return true;

	}

	public void onHeaderBackButtonPressed(View view) {
		this.finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		/* Setting menu items onClick actions */

		boolean result = true;
		Intent intent = new Intent(this, CommonActivites.class);

		int itemId = menuItem.getItemId();
		if (itemId == ViewIds.option_menu_aboutUs) {
			intent.putExtra(AppConstants.KEY_COMMON_ACTIVITIES, CommonActivites.TYPE_ABOUT_US);
			this.startActivity(intent);
		} else if (itemId == ViewIds.option_menu_help) {
			intent.putExtra(AppConstants.KEY_COMMON_ACTIVITIES, CommonActivites.TYPE_HELP);
			this.startActivity(intent);
		} else if (itemId == ViewIds.option_menu_update) {
			CommonUtils.openDownloadActivity(context, DownloadActivity.MODE_WITH_PROGRESS);
		} else if (itemId == ViewIds.option_menu_exit) {
			// Exit sends the user to the home screen and does not finish any activity.
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
		} else if (itemId == ViewIds.option_menu_compare) {
			Intent compareActivity = new Intent(context, Compare.class);
			this.startActivity(compareActivity);
		} else if (itemId == ViewIds.option_menu_search) {
			this.onSearchRequested();
		} else if (itemId == ViewIds.option_menu_settings) {
			Intent settingsIntent = new Intent(this, SettingsActivity.class);
			// This request code must match the check in onActivityResult, or a changed interval is
			// not picked up.
			this.startActivityForResult(settingsIntent, SettingsActivity.SETTINGS_REQUEST_CODE);

		} else {
			result = super.onOptionsItemSelected(menuItem);

		}

		return result;

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Compare and search are hidden when the channel has at most one entry in getItems.
		if (AppConfig.getSelectedChannel() != null) {
			if (AppConfig.getSelectedChannel().getItems().size() <= 1){
				menu.removeItem(ViewIds.option_menu_compare);
				menu.removeItem(ViewIds.option_menu_search);
			}
				
		}

		// The settings item stays only when the string resource parses as "true", ignoring case.
		// Any other value hides it.
		if (!Boolean.parseBoolean(getString(StringIds.settings_enabled)))
			menu.removeItem(ViewIds.option_menu_settings);
		return true;
	}

}
