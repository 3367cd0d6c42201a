/*
 * Names of the database, its properties table and columns, and the keys of the rows stored in it,
 * plus shared default values.
 */
package com.seldelix.discount.database;

public interface DbConstants
{
	public static final String DATABASE_NAME = "discount.db";
	/**
	 * Raising this version makes the helper's onUpgrade drop and rebuild the table with default
	 * rows.
	 */
	public static final int DATABASE_VERSION = 1;
	public static final String TABLE_PROPERTIES = "properties";
	public static final String COLUMN_KEY = "key";
	public static final String COLUMN_VALUE = "value";
	public static final String COLUMN_DATE = "date";
	public static final String COLUMN_ID = "_id";

	public static final String KEY_TC_AGREED = "isTCAgreed";
	/**
	 * This string itself is the stored key, so writes and reads must use exactly the same text.
	 */
	public static final String KEY_APP_VERSION = "app_vesrion";
	public static final String KEY_CONTENT_PATH = "content_path";
	public static final String KEY_LAST_UPDATED = "last_updated";

	public static final boolean DEFAULT_FALSE = false;
	public static final boolean DEFAULT_TRUE = true;
	
	public static final String EMPTY_STRING = "";
	

}
