/*
 * Creates the properties table and seeds it with one row per known key when the database is first
 * created, and rebuilds it whenever the version changes.
 */
package com.seldelix.discount.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DiscountDbHelper extends SQLiteOpenHelper
{
	/**
	 * Each row holds a key, a value and a date, which SQLite fills with the current timestamp when
	 * none is given. Neither key nor value may be null.
	 */
	private final String createTableSql = "CREATE TABLE " + DbConstants.TABLE_PROPERTIES
			+ "(" + DbConstants.COLUMN_ID + " INTEGER PRIMARY KEY autoincrement, "
			+ DbConstants.COLUMN_KEY + " TEXT not null,"
			+ DbConstants.COLUMN_VALUE + " TEXT not null,"
			+ DbConstants.COLUMN_DATE + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP);";

	public DiscountDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, name, factory, version);
		
	}
	
	public static String currentDate(){
		String CURRENT_DATE_FORMAT = "dd-MMM-yyyy";
		// Formats today as day, abbreviated month name in the default locale and four-digit year,
		// separated by hyphens.
		return new SimpleDateFormat(CURRENT_DATE_FORMAT).format(new Date());
	}
	
	
	private String buildInsertSql(String tableName,String key,String value){
		// Key and value are placed between single quotes in the SQL text as they are. onCreate
		// passes only constants and the formatted date.
		return "INSERT INTO " + tableName +" (" +
				DbConstants.COLUMN_KEY+" ,"+
				DbConstants.COLUMN_VALUE+") VALUES ('"+key+"' , '"+value+"' );";
				
				
	}

	/**
	 * Runs once, when the database file is first created. The table gets four rows: terms
	 * agreement false, an empty app version, an empty content path, and the current date as the
	 * last update.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{

		// create table
		db.execSQL(createTableSql);
		
		
		// insert default row values 
			db.execSQL(buildInsertSql(DbConstants.TABLE_PROPERTIES, 
					DbConstants.KEY_TC_AGREED, String.valueOf(DbConstants.DEFAULT_FALSE)));
			db.execSQL(buildInsertSql(DbConstants.TABLE_PROPERTIES, 
					DbConstants.KEY_APP_VERSION, DbConstants.EMPTY_STRING));
			db.execSQL(buildInsertSql(DbConstants.TABLE_PROPERTIES, 
					DbConstants.KEY_CONTENT_PATH, DbConstants.EMPTY_STRING));
			db.execSQL(buildInsertSql(DbConstants.TABLE_PROPERTIES, 
					DbConstants.KEY_LAST_UPDATED, currentDate()));
		
		

	}

	/**
	 * Any version change drops the table and recreates it, so every stored value returns to its
	 * onCreate default.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS " + DbConstants.TABLE_PROPERTIES);
		onCreate(db);
	}

}
