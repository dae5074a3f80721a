/*
 * Keeps messages in the msg table with a title, body, link and shown flag. insert adds a new row
 * each call. getAll turns every row into a MessageRecord, newest first.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.model.MessageRecord;

import java.util.ArrayList;

public class MessageStore {
	public String tableName = "msg";
	public SQLiteDatabase db = null;
	
	public MessageStore(Context context) {
		this.db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}
	

	public void clear(){
		db.delete(tableName, null, null);
	}
	
	/**
	 * 添加一条消息，初始为未显示
	 */
	public void insert(String title,String message,String link) {
		ContentValues values = new ContentValues();
		// The message body goes into the all_info column, which getAll reads back from position 1.
		values.put("all_info", message);
		values.put("link", link);
		values.put("has_show", 0);
		values.put("title", title);
		db.insert(tableName, null, values);
	}

	/**
	 * 获取全部的记录消息，按_id倒序
	 */
	public ArrayList<MessageRecord> getAll(){
		Cursor cur = db.query(tableName, null, null, null,null, null, "_id desc");
		ArrayList<MessageRecord> all = new ArrayList<MessageRecord>();
		try {
			while(cur.moveToNext()){
				// Columns are read by position, so the table order must be _id, all_info, link,
				// has_show, title; any has_show other than 1 reads as not shown.
				int _id = cur.getInt(0);
				String allinfo = cur.getString(1);
				String link = cur.getString(2);
				boolean showed = cur.getInt(3) == 1;
				String title = cur.getString(4);
				all.add(new MessageRecord(_id, title,allinfo, link, showed));
			}
		} finally {
			if (cur != null && !cur.isClosed())
				cur.close();
		}
		return all;
	}

}
