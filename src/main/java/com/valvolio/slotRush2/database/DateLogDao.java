/*
 * Logs gold_num, the three props counts and a time value as rows of the date_log table, using the
 * writable database fetched from DatabaseHelper at construction; insert adds rows, trimOldRecords
 * caps the table and getLastId and queryAll read it back.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;

public class DateLogDao {
	public String tableName = "date_log";
	public SQLiteDatabase db = null;

	public DateLogDao(Context context) {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	public void trimOldRecords() {
		Cursor cursor = db.query(tableName, null, null, null, null, null, "_id");
		try {
			// At 10000 or more rows, the first row in _id order gives the smallest _id, and every
			// row below it plus 1000 is deleted; a smallest _id of 1 removes ids 1 to 1000.
			if (cursor.getCount() >= 10000) {
				cursor.moveToNext();
				int _id = cursor.getInt(0) + 1000;
				db.execSQL("delete from " + tableName + "  where _id < " + _id + ";");
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	public void insert(long gold_num, long props_x2_num, long props_x3_num, long props_x5_num, long time) {
		ContentValues values = new ContentValues();
		values.put("gold_num", gold_num);
		values.put("props_x2_num", props_x2_num);
		values.put("props_x3_num", props_x3_num);
		values.put("props_x5_num", props_x5_num);
		values.put("time", time);
		db.insert(tableName, null, values);
	}

	public int getLastId() {
		// No order is given, so the result is column 0 of whichever row the cursor yields last; an
		// empty table returns 1.
		Cursor cursor = db.query(tableName, null, null, null, null, null, null);
		int _id = 1;
		try {
			while (cursor.moveToNext()) {
				_id = cursor.getInt(0);
			}
			return _id;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public Cursor queryAll() {
		return db.query(tableName, null, null, null, null, null, null);
	}

	/**
	 * 清空
	 */
	public void clearAll() {
		db.delete(tableName, null, null);
	}
}
