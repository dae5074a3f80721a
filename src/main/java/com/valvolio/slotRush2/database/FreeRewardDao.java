/*
 * Persists PlayerInfo entries in the free_reward table and rebuilds them from it. Each load method
 * queries the table, either unfiltered or matched on isbanner or level_id, maps every row by
 * column position into a PlayerInfo, closes the cursor in finally and then sorts the list with one
 * shared GameItemComparator. insert and update write the same column set from PlayerInfo getters,
 * while update and delete find their row by matching getToken() against _id. Every method uses the
 * writable database fetched from DatabaseHelper in the constructor.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.api.GameItemComparator;
import com.valvolio.slotRush2.model.PlayerInfo;

import java.util.ArrayList;
import java.util.Collections;

public class FreeRewardDao {
	public String tableName = "free_reward";
	public SQLiteDatabase db = null;
	/**
	 * Created once per DAO and reused by every load method, so the order of returned lists is
	 * whatever GameItemComparator defines.
	 */
	private GameItemComparator cmp;
	public FreeRewardDao(Context context) {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
		cmp = new GameItemComparator();
	}

	/**
	 * 
	 * @Title: loadAll
	 * @Description: 加载所有免费应用
	 * @return: 
	 */
	public ArrayList<PlayerInfo> loadAll() {
		// Reads every row with no filter; an empty table yields an empty list.
		ArrayList<PlayerInfo> playerinfos = new ArrayList<PlayerInfo>();
		Cursor cursor = db.query(tableName, null, null, null, null, null, null);
		try {
			// Columns are read by position 0 to 11, so the table's column order must match.
			// app_icon_url (column 6) is passed before web_url (column 5), and has_finish is true
			// only for 1.
			while (cursor.moveToNext()) {
				String _id = cursor.getString(0);
				int ad_id = cursor.getInt(1);
				int is_banner = cursor.getInt(2);
				String app_cn_name = cursor.getString(3);
				String app_en_name = cursor.getString(4);
				String web_url = cursor.getString(5);
				String app_icon_url = cursor.getString(6);
				String app_url = cursor.getString(7);
				String app_pack_name = cursor.getString(8);
				String level_id = cursor.getString(9);
				long start_download_time = cursor.getLong(10);
				boolean has_finish = cursor.getInt(11) == 1 ? true : false;
				playerinfos.add(new PlayerInfo(_id,ad_id, is_banner,app_cn_name,app_en_name,app_icon_url, web_url, app_url, app_pack_name, level_id, has_finish, start_download_time));
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		// Sorting runs after the cursor is closed, so the table's own row order never reaches the
		// caller.
		Collections.sort(playerinfos, cmp);
		return playerinfos;
	}
	
	public ArrayList<PlayerInfo> loadByBanner(int isbanner) {
		ArrayList<PlayerInfo> playerinfos = new ArrayList<PlayerInfo>();
		// The int becomes a string selection argument, e.g. 1 becomes "1", compared against
		// isbanner; rows are mapped exactly as in loadAll.
		Cursor cursor = db.query(tableName, null, "isbanner=?", new String[]{isbanner+""}, null, null, null);
		try {
			while (cursor.moveToNext()) {
				String _id = cursor.getString(0);
				int ad_id = cursor.getInt(1);
				int is_banner = cursor.getInt(2);
				String app_cn_name = cursor.getString(3);
				String app_en_name = cursor.getString(4);
				String web_url = cursor.getString(5);
				String app_icon_url = cursor.getString(6);
				String app_url = cursor.getString(7);
				String app_pack_name = cursor.getString(8);
				String level_id = cursor.getString(9);
				long start_download_time = cursor.getLong(10);
				boolean has_finish = cursor.getInt(11) == 1 ? true : false;
				playerinfos.add(new PlayerInfo(_id,ad_id, is_banner,app_cn_name,app_en_name,app_icon_url, web_url, app_url, app_pack_name, level_id, has_finish, start_download_time));
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		Collections.sort(playerinfos, cmp);
		return playerinfos;
	}

	/**
	 * 
	 * @Title: loadByLevel
	 * @Description: 按等级加载免费应用
	 * @return: playerinfos
	 */
	public ArrayList<PlayerInfo> loadByLevel(String level_id) {
		ArrayList<PlayerInfo> playerinfos = new ArrayList<PlayerInfo>();
		// The level stored in each PlayerInfo is read back from column 9 rather than copied from
		// the parameter.
		Cursor cursor = db.query(tableName, null, "level_id=?", new String[] { level_id }, null, null, null);
		try {
			while (cursor.moveToNext()) {
				String _id = cursor.getString(0);
				int ad_id = cursor.getInt(1);
				int is_banner = cursor.getInt(2);
				String app_cn_name = cursor.getString(3);
				String app_en_name = cursor.getString(4);
				String web_url = cursor.getString(5);
				String app_icon_url = cursor.getString(6);
				String app_url = cursor.getString(7);
				String app_pack_name = cursor.getString(8);
				String level = cursor.getString(9);
				long start_download_time = cursor.getLong(10);
				boolean has_finish = cursor.getInt(11) == 1 ? true : false;
				playerinfos.add(new PlayerInfo(_id,ad_id, is_banner,app_cn_name,app_en_name,app_icon_url, web_url, app_url, app_pack_name, level, has_finish, start_download_time));
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		Collections.sort(playerinfos, cmp);
		return playerinfos;
	}

	/**
	 * 
	 * @Title: insert
	 * @Description: 插入表信息
	 * @param playerInfo
	 * @return: void
	 */
	public void insert(PlayerInfo playerInfo) {
		// These column names must match the positions the load methods read back; isbanner is
		// filled from getAdType() and _id from getToken().
		ContentValues values = new ContentValues();
		values.put("_id", playerInfo.getToken());
		values.put("ad_id", playerInfo.getAdId());
		values.put("isbanner", playerInfo.getAdType());
		values.put("app_cn_name", playerInfo.getCnName());
		values.put("app_en_name", playerInfo.getEnName());
		values.put("web_url", playerInfo.getWebUrl());
		values.put("app_icon_url", playerInfo.getIconUrl());
		values.put("app_url", playerInfo.getAppUrl());
		values.put("app_pack_name", playerInfo.getPackageName());
		values.put("level_id", playerInfo.getLevelId());
		// Stored as 1 or 0 so that the loaders' == 1 check restores the same boolean;
		// start_download_time is read back as a long from column 10.
		int has_finish = playerInfo.isFinished() ? 1 : 0;
		values.put("start_download_time", playerInfo.getTimestamp());
		values.put("has_finish", has_finish);
		db.insert(tableName, null, values);
	}
	
	public ArrayList<PlayerInfo> loadBannersAlt(int isalt) {
		ArrayList<PlayerInfo> playerinfos = new ArrayList<PlayerInfo>();
		// Runs the same isbanner query and row mapping as loadByBanner, so both return the same
		// list for the same argument.
		Cursor cursor = db.query(tableName, null, "isbanner=?", new String[]{isalt+""}, null, null, null);
		try {
			while (cursor.moveToNext()) {
				String _id = cursor.getString(0);
				int ad_id = cursor.getInt(1);
				int is_banner = cursor.getInt(2);
				String app_cn_name = cursor.getString(3);
				String app_en_name = cursor.getString(4);
				String web_url = cursor.getString(5);
				String app_icon_url = cursor.getString(6);
				String app_url = cursor.getString(7);
				String app_pack_name = cursor.getString(8);
				String level_id = cursor.getString(9);
				long start_download_time = cursor.getLong(10);
				boolean has_finish = cursor.getInt(11) == 1 ? true : false;
				playerinfos.add(new PlayerInfo(_id,ad_id, is_banner,app_cn_name,app_en_name,app_icon_url, web_url, app_url, app_pack_name, level_id, has_finish, start_download_time));
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		Collections.sort(playerinfos, cmp);
		return playerinfos;
	}
	/**
	 * 
	 * @Title: update
	 * @Description: 更新免费应用信息
	 * @param playerInfo
	 * @return: void
	 */
	public void update(PlayerInfo playerInfo) {
		// Builds the same values as insert, including _id, so every written column is overwritten
		// from the given PlayerInfo.
		ContentValues values = new ContentValues();
		values.put("_id", playerInfo.getToken());
		values.put("ad_id", playerInfo.getAdId());
		values.put("isbanner", playerInfo.getAdType());
		values.put("app_cn_name", playerInfo.getCnName());
		values.put("app_en_name", playerInfo.getEnName());
		values.put("web_url", playerInfo.getWebUrl());
		values.put("app_icon_url", playerInfo.getIconUrl());
		values.put("app_url", playerInfo.getAppUrl());
		values.put("app_pack_name", playerInfo.getPackageName());
		values.put("level_id", playerInfo.getLevelId());
		int has_finish = playerInfo.isFinished() ? 1 : 0;
		values.put("has_finish", has_finish);
		values.put("start_download_time", playerInfo.getTimestamp());	
		// Matches rows on getToken() in string form, and _id is rewritten with that same value. If no
		// row matches, nothing is updated.
		db.update(tableName, values, "_id=?", new String[] { playerInfo.getToken() + "" });
	}

	/**
	 * 
	 * @Title: delete
	 * @Description: 删除此信息
	 * @param playerInfo
	 * @return: void
	 */
	public void delete(PlayerInfo playerInfo) {
		// Removes the row whose _id equals getToken(); when none matches, nothing changes.
		db.delete(tableName, "_id=?", new String[] { playerInfo.getToken() });
	}
}
