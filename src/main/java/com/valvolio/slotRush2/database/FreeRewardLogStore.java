/*
 * Tracks, per game id, a running click count and an installed flag in the free_reward_log table.
 * recordClick reads every row through getAll and searches them in memory for the game. If it finds
 * one, it adds to that row's count through update; otherwise it inserts a new row.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.model.ReelCell;

import java.util.ArrayList;

public class FreeRewardLogStore {
	public String tableName = "free_reward_log";
	public SQLiteDatabase db = null;
	
	public FreeRewardLogStore(Context context) {
		this.db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	public ArrayList<ReelCell> getAll(){
		ArrayList<ReelCell> all = new ArrayList<ReelCell>();
		// Columns are read by position, so the table's column order must be game id, click count,
		// installed flag.
		Cursor cur = db.query(tableName, null, null, null,null, null, null);
		try {
			while(cur.moveToNext()){
				int _id = cur.getInt(0);
				int num = cur.getInt(1);
				boolean install = cur.getInt(2) == 1;
				all.add(new ReelCell(_id,num,install));
			}
		} finally {
			if (cur != null && !cur.isClosed())
				cur.close();
		}
		return all;
	}
	
	public void recordClick(int gameId,int type,boolean install){
		ArrayList<ReelCell> all = getAll();
		ReelCell record = null;
		for(ReelCell alreadInfo : all){
			if(gameId == alreadInfo.getGameId()){
				record = alreadInfo;
				break;
			}
		}
		if(record != null){
			// The type argument is added as is, so a type of 2 on a stored count of 3 gives 5.
			record.setClickCount(record.getClickCount() + type);
			record.setInstalled(install);
			update(record);
		} else {
			ContentValues values = new ContentValues();
			values.put("game_id", gameId);
			values.put("click_num", type);
			values.put("has_Install", install? 1: 0);
			db.insert(tableName, null, values);
		}
	}
	
	public void update(ReelCell record){
		ContentValues values = new ContentValues();
		values.put("game_id", record.getGameId());
		values.put("click_num", record.getClickCount());
		values.put("has_Install", record.isInstalled() ? 1: 0);
		// Matches on game_id, so every row holding that id is rewritten.
		db.update(tableName, values, "game_id=?", new String[]{record.getGameId()+""});
	}


	public void clear() {
		db.delete(tableName, null, null);
	}


}
