/*
 * Gives key/value access to one named table over a writable database that the constructor opens
 * through a new DatabaseHolder. Reads such as getValue and query run on that connection as it is.
 * updateValue reopens the connection when needed and closes it after writing, so the connection is
 * not open after an update. AppProperties reads several keys this way and then calls close.
 */
package com.seldelix.discount.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseTable
{
	private String tableName = null;
	private SQLiteDatabase database = null;
	private Context context = null;

	public DatabaseTable(String tableName, Context context)
	{
		this.tableName = tableName;
		this.context = context;
		DatabaseHolder openHelper = new DatabaseHolder(this.context);
		database = openHelper.openDatabase();

	}

	private void reopenIfClosed()
	{
		if (!database.isOpen() || database == null)
		{
			DatabaseHolder openHelper = new DatabaseHolder(context);
			database = openHelper.openDatabase();
		}
	}

	public int deleteByColumn(String keyValue, String keyName)
	{
		// The key value is bound as an argument, so it needs no quoting, but the column name is
		// placed into the SQL as given. Returns the number of rows deleted.
		String whereClause = keyName + "=?";
		String whereArgs[] =
		{ keyValue };
		return database.delete(tableName, whereClause, whereArgs);
	}

	public long insert(ContentValues cv)
	{
		// Returns the new row id, or -1 if the insert failed, as SQLiteDatabase.insert does.
		return database.insert(tableName, null, cv);
	}

	public Cursor query(String fields[], String whereClause)
	{

		// The where clause takes no bound arguments, so any values must already be written into
		// it.
		return database.query(tableName, fields, whereClause, null, null, null, null);
	}

	public String getTableName()
	{
		return tableName;
	}

	public String getValue(String key)
	{
		String dataKey = key;
		String value = DbConstants.EMPTY_STRING;
		try
		{
			// Splitting the one-word column name gives the projection {value}. Because the key is
			// bound, key isTCAgreed asks for the value column of the row whose key is isTCAgreed.
			Cursor valueCursor = database.query(tableName, (DbConstants.COLUMN_VALUE).split(","),
					DbConstants.COLUMN_KEY + "=?", new String[]
					{ dataKey }, null, null, null);
			// With no matching row the result is the empty string. With several matching rows, the
			// first one returned wins.
			value = valueCursor.moveToFirst() ? valueCursor.getString(valueCursor
					.getColumnIndexOrThrow(DbConstants.COLUMN_VALUE)) : DbConstants.EMPTY_STRING;
			valueCursor.close();
		}
		catch (Exception e)
		{
			// closed database: keep the value read so far
		}
		return value;
	}

	public int updateValue(String key, String value)
	{

		reopenIfClosed();
		ContentValues itemContentValues = new ContentValues();
		itemContentValues.put(DbConstants.COLUMN_VALUE, value);

		// Sets value on every row whose key matches and returns how many rows changed, which is
		// zero when the key is absent. A missing key is never inserted.
		int updatedCount = database.update(tableName, itemContentValues, DbConstants.COLUMN_KEY + "=?",
				new String[]
				{ key });

		this.close();
		return updatedCount;
	}

	public SQLiteDatabase getDatabase()
	{
		return this.database;
	}

	public boolean getBoolean(String key)
	{

		// Only a stored value equal to true, ignoring case, gives true.
		return Boolean.parseBoolean(getValue(key));
	}

	public Cursor queryAll()
	{
		return database.query(tableName, null, null, null, null, null, null);
	}

	public void clearTable()
	{
		// Deletes every row but keeps the table itself.
		this.database.delete(this.tableName, null, null);
	}

	public void close()
	{
		if (database != null || database.isOpen())
		{
			database.close();
		}
	}

	public boolean isOpen()
	{
		return database.isOpen();
	}
}
