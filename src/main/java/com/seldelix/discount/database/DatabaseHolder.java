/*
 * Wraps the database helper for one connection. The constructor builds a DiscountDbHelper with the
 * database name, version and a logging cursor factory. openDatabase opens the writable database
 * lazily and keeps it, and closeDatabase closes it if it is open.
 */
package com.seldelix.discount.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.seldelix.discount.util.CommonUtils;

public class DatabaseHolder
{
		
	// Database open/upgrade helper
	private DiscountDbHelper openHelper = null;
	private SQLiteDatabase database = null;
	private Context context = null;
	private static final String tag = DatabaseHolder.class.getName();
	
	public DatabaseHolder(Context context)
	{
		this.context = context;
		openHelper = new DiscountDbHelper(this.context, DbConstants.DATABASE_NAME,
				new LoggingCursorFactory(), DbConstants.DATABASE_VERSION);
	}

	public SQLiteDatabase openDatabase()
	{
		
		// Only the first call opens the database, which also lets the helper create or upgrade it.
		// Later calls return the same object, even if it has been closed since.
		if(database == null)
		{
			CommonUtils.logDebug("Database Open");
			database = openHelper.getWritableDatabase();
		}
		
		return database;
	}

	

	public void closeDatabase()
	{
		if (database != null && database.isOpen())
		{
			CommonUtils.logDebug("Database Closed");
			database.close();
		}
	}
}
