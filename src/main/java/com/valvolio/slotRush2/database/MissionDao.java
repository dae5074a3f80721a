/*
 * Stores daily missions in the daily_mission table and reads them back as MissionData objects.
 * insert writes one mission, loadAll rebuilds the full list by column position, updateStatus sets
 * one mission's mission_status by its index, and clear removes every row.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.model.MissionData;

import java.util.ArrayList;

public class MissionDao {
	public String tableName = "daily_mission";
	public SQLiteDatabase db = null;

	public MissionDao(Context context) {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	/**
	 * 
	 * @Title: loadAll
	 * @Description: 加载任务信息表
	 * @return: 任务情况
	 */
	public ArrayList<MissionData> loadAll() {
		// Columns are read by position 0 to 10, so the table's column order must match; column 1
		// is passed to MissionData before column 0, and status is true only when column 5 holds 1.
		ArrayList<MissionData> missions = new ArrayList<MissionData>();
		Cursor cursor = db.query(tableName, null, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				int _index = cursor.getInt(0);
				int key = cursor.getInt(1);
				String title = cursor.getString(2);
				String content = cursor.getString(3);
				int flag = cursor.getInt(4);
				boolean status = cursor.getInt(5) == 1 ? true : false;
				int reward_id = cursor.getInt(6);
				int reward_type = cursor.getInt(7);
				int reward_gold_num = cursor.getInt(8);
				int reward_experience_num = cursor.getInt(9);
				int reward_props_num = cursor.getInt(10);

				missions.add(new MissionData(key, _index, title, content, flag, reward_id, reward_type, reward_gold_num, reward_experience_num, reward_props_num, status));
			}
			// Returning inside try still runs the finally block, so the cursor is closed on both
			// the normal and the exception path.
			return missions;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	public void updateStatus(int _index, boolean status) {
		ContentValues values = new ContentValues();
		values.put("mission_status", status ? 1 : 0);
		// Matches on _mission_index, which insert fills from getId(); an index with no row changes
		// nothing.
		db.update(tableName, values, "_mission_index=?", new String[] { _index + "" });
	}

	public void insert(MissionData missionInfo) {
		ContentValues values = new ContentValues();
		values.put("_mission_index", missionInfo.getId());
		values.put("mission_id", missionInfo.getType());
		// The unlocked flag is stored as 1 or 0, the same encoding updateStatus writes.
		if (missionInfo.isUnlocked()) {
			values.put("mission_status", 1);
		} else {
			values.put("mission_status", 0);
		}
		values.put("mission_title", missionInfo.getTitle());
		values.put("mission_content", missionInfo.getContent());
		values.put("mission_flag", missionInfo.getParam());

		values.put("reward_id", missionInfo.getRewardId());
		values.put("reward_type", missionInfo.getRewardType());
		values.put("reward_gold_num", missionInfo.getGold());
		values.put("reward_experience_num", missionInfo.getExperience());
		values.put("reward_props_num", missionInfo.getProps());

		db.insert(tableName, null, values);
	}

	public void clear() {
		String sql = "delete from " + tableName;
		db.execSQL(sql);
	}
}
