/*
 * Writes one row per slot round to round_log, combining the bet and result passed in with current
 * values from dailyLog and gameState. The reel symbols are packed into one number. trimOldRounds
 * drops the oldest ids once the table reaches 10000 rows.
 */
package com.valvolio.slotRush2.database;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.manager.PlayerData;

public class RoundLogStore {
	public String tableName = "round_log";
	public SQLiteDatabase db = null;
	public DateLogDao dailyLog;
	public PlayerData gameState;
	
	public RoundLogStore(Activity context) {
		this.db = DatabaseHelper.getInstance(context).getWritableDatabase();
		this.dailyLog = new DateLogDao(context);
		this.gameState = PlayerData.getInstance(context);
	}
	
	//把15个格子的编号各按4位打包进一个long
	public long packItems(int[] itemSerialRecords) {
		long res = 0;
		for (int i = 0; i < 15; i++){
			// Each symbol keeps only its low 4 bits (0 to 15), and cell i lands in bits 4i to
			// 4i+3, 60 bits in all. For symbols 3, 5, then zeros, the result is 3 | 5<<4 = 83. The
			// array needs at least 15 entries.
			res |= (long) (itemSerialRecords[i] & 0xf) << (4 * i);
		}
		return res;
	}
	
	public void trimOldRounds() {
		Cursor c = db.query(this.tableName, null, null, null, null, null, "_id");
		try {
			if (c.getCount() >= 10000){
				c.moveToNext();
				// Rows are ordered by _id, so the first is the smallest; a smallest id of 200
				// deletes ids below 1200, at most 1000 rows.
				int aim = c.getInt(0)+1000;//删除1000条
				db.execSQL("delete from " + this.tableName + " where _id < "+aim+";");
			}
		} finally {
			if (c != null && !c.isClosed()) 
				c.close();
		}
	}
	
	
	/**
	 * 记录每局的操作日志
	 */
	public void insert(int betLine,int bet, int[] reelSymbols, int bonus_times, long awardGold) {
		ContentValues values = new ContentValues();
		values.put("date_index", dailyLog.getLastId());//天数累计
		values.put("round_index", gameState.getRound());//局数累计
		values.put("gold_num", gameState.getCoins());
		values.put("bet_line",betLine);
		values.put("bet", bet);
		values.put("round_item", packItems(reelSymbols));
		values.put("props", bonus_times);
		values.put("win_gold", awardGold);
		db.insert(tableName, null, values);
	}

	public Cursor getAll() {
		// The returned cursor stays open and the caller must close it.
		return db.query(tableName, null, null, null, null,null, null);
	}

	public void clear() {
		db.delete(tableName, null, null);
	}


}
