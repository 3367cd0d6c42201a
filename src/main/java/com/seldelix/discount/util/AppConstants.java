/*
 * Shared string keys and paths: file locations relative to app storage, and the names under which
 * values travel between screens in intent extras. The string values are what get matched, so
 * changing one means data written under the old value is no longer found.
 */
package com.seldelix.discount.util;

public interface AppConstants {

	public static final String SETTINGS_FILE = "settings.xml";
	public static final String ANDROID_DATA_PATH = "/Android/data/";
	public static final String FILES_CONTENT_PATH = "/files/content";
	public static final String KEY_PACKAGE_NAME = "packageName";
	public static final String TERMS_FILE_PATH = "www/custom/TermsAndConditions.txt";
	/**
	 * Marks where one joined data value ends and the next one starts.
	 */
	public static final String DATA_SEPARATOR = "#@#"; 
	public static final String HELP_FILE_PATH = "www/custom/Help.txt";
	public static final String KEY_MAIN_MENU_CREATED = "is_main_menu_created"; 
	public static final String KEY_CURRENT_STATE = "current_state"; 
	public static final String KEY_TABLE_VIEW_CLICKED = "is_table_view_clicked"; 
	/**
	 * This key and the next three are filled by CommonUtils: KEY_MESSAGE_TYPE in
	 * openMessageActivity, KEY_DOWNLOAD_DATA in openDownloadActivity and KEY_KILL_APP in
	 * restartApp.
	 */
	public static final String KEY_MESSAGE_TYPE = "message_type";
	public static final String KEY_DOWNLOAD_DATA = "download_data";
	public static final String KEY_SUBMENU_CHANNEL = "submenu_channel";
	public static final String KEY_KILL_APP = "kill_app";
	public static final String KEY_CONTENT_CHANNEL = "content_channel";
	public static final String KEY_CONTENT_CATEGORY = "content_category";
	public static final String KEY_CONTENT_POSITION = "content_postioion";
	public static final String KEY_CONTENT_ITEM = "content_item";
	public static final String KEY_YOUTUBE_LINK = "youtube_link";
	public static final String KEY_COMMON_ACTIVITIES = "common_activites";
	public static final String KEY_FIRST_ITEM = "first_item";
	public static final String KEY_SECOND_ITEM = "second_item";
	public static final String PRICE_LABEL = "Price (Rs)";
	public static final String KEY_REQUESTED_PHONE_NAME = "requested_phone_name";
	public static final String KEY_RANDOM_ID = "random_id";
	public static final String KEY_COLOR_LIST = "color_list";
	public static final String KEY_TOTAL_AMOUNT = "total_amount";
	public static final String KEY_PRICE = "price";
	
	
	
}
