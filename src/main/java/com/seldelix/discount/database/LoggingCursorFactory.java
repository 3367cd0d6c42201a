/*
 * Logs the SQL of each query made on a database opened with this factory, then returns an ordinary
 * SQLiteCursor, so query results are unchanged.
 */
package com.seldelix.discount.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import com.seldelix.discount.util.CommonUtils;

public class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {

		@Override
		public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable,
				SQLiteQuery query) {
			CommonUtils.logDebug("@@@@@@@@@@@@ : QUERY  : "+query.toString());
			return new SQLiteCursor(db, masterQuery, editTable, query);
		}

}
