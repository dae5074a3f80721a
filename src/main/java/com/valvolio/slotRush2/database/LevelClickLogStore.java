/*
 * Logs level clicks as daily rows in level_click_log, each holding a time, a level id and a count
 * for one calendar day. recordClick always works on the newest row for the level. getAll returns
 * every row, including earlier days.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.model.LevelClickRecord;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;

public class LevelClickLogStore {
	public String tableName = "level_click_log";
	public SQLiteDatabase db = null;
	
	public LevelClickLogStore(Context context) {
		this.db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	public ArrayList<LevelClickRecord> getAll(){
		Cursor cur = db.query(tableName, null, null, null,null, null, null);
		ArrayList<LevelClickRecord> all = new ArrayList<LevelClickRecord>();
		try {
			while(cur.moveToNext()){
				// Column 0 (_id) is skipped; time, level id and count are read by position from
				// columns 1 to 3.
				long time = cur.getLong(1);
				String levelId = cur.getString(2);
				int num = cur.getInt(3);
				all.add(new LevelClickRecord(levelId,time,num));
			}
		} finally {
			if (cur != null && !cur.isClosed())
				cur.close();
		}
		return all;
	}
	
	/**
	 * Only the newest row for the level (highest _id) is checked. A new row with count 1 is added
	 * when none exists or when its calendar date is not today. Otherwise that row's count goes up
	 * by one.
	 */
	public void recordClick(String levelId){
		Cursor cur = db.query(tableName, null, "level_id=?", new String[]{levelId},null, null, "_id Desc");
		boolean needInsert = false;
		int recordId = 0;
		int num = 0;
		ContentValues values = new ContentValues();
		Calendar c = Calendar.getInstance();
		long lastTime = 0l;
		if(cur.moveToNext()){
			lastTime = cur.getLong(1);
		}
		// A stored time of 0 is handled the same as having no row at all.
		if(lastTime > 0){
			Date theLastDate = new Date(lastTime);
			// java.sql.Date.toString formats as yyyy-mm-dd in the default time zone, so the two
			// times match only when they fall on the same local day.
			if(!theLastDate.toString().equals(new Date(c.getTimeInMillis()).toString())){
				needInsert = true;
			} else {
				recordId = cur.getInt(0);
				num = cur.getInt(3);
				num++;
			}
		} else {
			needInsert = true;
		}
		// The cursor is closed before writing, since the row id and count were already copied out
		// above.
		cur.close();
		if(needInsert){
			values.put("time", c.getTimeInMillis());
			values.put("level_id", levelId);
			values.put("click_num", 1);
			db.insert(tableName, null, values);
		} else {
			values.put("click_num", num);
			db.update(tableName, values, "_id=?", new String[]{recordId+""});
		}
	}


	public void clear() {
		db.delete(tableName, null, null);
	}


}
