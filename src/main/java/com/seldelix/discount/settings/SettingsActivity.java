/*
 * Preference screen built from the settings XML resource. It exposes the request code 123 and the
 * preference key name syncServerKey as public static fields.
 */
package com.seldelix.discount.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.seldelix.discount.main.XmlIds;

public class SettingsActivity extends PreferenceActivity {

	public static final int SETTINGS_REQUEST_CODE = 123;

	public static String syncServerKey = "prefSyncServerKey";

	private void setupPreferences() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(XmlIds.settings);
		setupPreferences();
	}

}
