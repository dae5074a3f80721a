/*
 * Stores one theme per _theme_id in the theme table and converts rows to and from LevelConfig.
 * Both read methods build LevelConfig from the same 17 column positions, passing false as the
 * fifth constructor argument and deriving hasNet as the inverse of the need-buy flag. The write
 * methods map LevelConfig getters onto named columns. resetDownloads walks every row and rewrites
 * only those whose download value is 2.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.model.LevelConfig;

import java.util.ArrayList;

public class ThemeStore {
	public String tableName = "theme";
	public SQLiteDatabase db = null;
	private LocalOrderStore orderStore;
	
	public ThemeStore(Context context) {
		this.db = DatabaseHelper.getInstance(context).getWritableDatabase();
		orderStore = new LocalOrderStore(context);
	}

	public LevelConfig getByThemeId(String themeId) {
		// The query filters on _theme_id alone; if several rows match, the loop keeps the last,
		// and with none the method returns null.
		Cursor cur = db.query(tableName, null, "_theme_id=?", new String[]{themeId}, null, null, null);
		LevelConfig result = null;
		try {
			while(cur.moveToNext()){
				String theme_id = cur.getString(0);
				String theme_icon_url = cur.getString(1);
				String theme_res_url = cur.getString(2);
				// Any non-zero value counts as true for these two flags.
				boolean needbuy = cur.getInt(3) != 0;
				boolean need_update = cur.getInt(4) != 0;
				int unlockRound = cur.getInt(5);
				int theme_version = cur.getInt(6);
				int has_download = cur.getInt(7);
				// hasNet is not read from a column; it is always the inverse of needbuy.
				boolean hasNet = !needbuy;
				String name = cur.getString(8);
				int unlockdiamond = cur.getInt(9);
				int minodds = cur.getInt(10);
				int maxodds = cur.getInt(11);
				int mincoins = cur.getInt(12);
				int maxcoins = cur.getInt(13);
				// The odds and range fields come back as the raw strings stored in columns 14 to
				// 16.
				String themeOdds = cur.getString(14);
				String firstRanges = cur.getString(15);
				String columnRanges = cur.getString(16);
				result = new LevelConfig(theme_id, theme_icon_url, theme_res_url, needbuy, false, need_update, theme_version, unlockRound, has_download, hasNet, unlockdiamond, mincoins, maxcoins,minodds,maxodds,themeOdds,firstRanges,columnRanges);
				// The theme name is carried through setThemeName, not the constructor.
				result.setThemeName(name);
			}
			return result;
		} finally {
			if (cur != null && !cur.isClosed())
				cur.close();
		}
	}
	
	public ArrayList<LevelConfig> getAll(){
		ArrayList<LevelConfig> all = new ArrayList<LevelConfig>();
		// Uses the same column positions as getByThemeId, so a change to the table's column order
		// must be made in both loops.
		Cursor cur = db.query(tableName, null, null, null,null, null, null);
		try {
			while(cur.moveToNext()){
				String theme_id = cur.getString(0);
				String theme_icon_url = cur.getString(1);
				String theme_res_url = cur.getString(2);
				boolean needbuy = cur.getInt(3) != 0;
				boolean need_update = cur.getInt(4) != 0;
				int unlockRound = cur.getInt(5);
				int theme_version = cur.getInt(6);
				int has_download = cur.getInt(7);
				boolean hasNet = !needbuy;
				String name = cur.getString(8);
				int unlockdiamond = cur.getInt(9);
				int minodds = cur.getInt(10);
				int maxodds = cur.getInt(11);
				int mincoins = cur.getInt(12);
				int maxcoins = cur.getInt(13);
				String themeOdds = cur.getString(14);
				String firstRanges = cur.getString(15);
				String columnRanges = cur.getString(16);
				LevelConfig cp = new LevelConfig(theme_id, theme_icon_url, theme_res_url, needbuy, false, need_update, theme_version, unlockRound, has_download, hasNet, unlockdiamond, mincoins, maxcoins,minodds,maxodds,themeOdds,firstRanges,columnRanges);
				cp.setThemeName(name);
				all.add(cp);
			}
		} finally {
			if (cur != null && !cur.isClosed())
				cur.close();
		}
		return all;
	}

	public void insert(LevelConfig levelConfig) {
		ContentValues values = new ContentValues();
		// Getters map to columns by the names used here: getLevelName to _theme_id, getDifficulty
		// to theme_unlock, getMaxScore to theme_has_download, getReels to theme_unlockdiamond,
		// getPayTable to theme_themeodds.
		values.put("_theme_id", levelConfig.getLevelName());
		values.put("theme_icon_url", levelConfig.getIconUrl());
		values.put("theme_res_url", levelConfig.getResUrl());
		values.put("theme_unlock", levelConfig.getDifficulty());
		values.put("theme_version", levelConfig.getVersion());
		// A true isUnlocked stores 1 in theme_need_buy, which the readers turn back into needbuy.
		values.put("theme_need_buy", levelConfig.isUnlocked() ? 1 : 0);
		
		values.put("theme_need_update", levelConfig.needsUpdate() ? 1 : 0);
		values.put("theme_has_download", levelConfig.getMaxScore());
		values.put("theme_name", levelConfig.getThemeName());
		values.put("theme_unlockdiamond", levelConfig.getReels());
		values.put("theme_minodds", levelConfig.getMinOdds());
		values.put("theme_maxodds", levelConfig.getMaxOdds());
		values.put("theme_mingold", levelConfig.getMinGold());
		values.put("theme_maxgold", levelConfig.getMaxGold());
		values.put("theme_themeodds", levelConfig.getPayTable());
		values.put("theme_firstranges", levelConfig.getFirstRanges());
		values.put("theme_columnranges", levelConfig.getColumnRanges());
		
		// insertOrThrow throws SQLException when the row cannot be inserted, instead of returning
		// -1 as insert does.
		db.insertOrThrow(tableName, null, values);
	}

	public void resetDownloads() {
		Cursor cur = db.query(tableName,null,null,null,null,null,null);
		try {
			while(cur.moveToNext()){
				String theme_id = cur.getString(0);
				// Position 7 holds the download value; rows with value 2 are set to 0 and all
				// other rows are left as they are.
				int has_download = cur.getInt(7);
				if(has_download == 2){
					ContentValues values = new ContentValues();
					values.put("_theme_id", theme_id);
					values.put("theme_has_download", 0);
					// Each matching row gets its own update call, keyed by its theme id.
					db.update(tableName, values, "_theme_id=?", new String[]{theme_id});
				}
			}
		} finally {
			if (cur != null && !cur.isClosed()) 
				cur.close();
		}
	}

	public void delete(LevelConfig levelConfig) {
		// Deletes by the config's level name, which is what insert stores as _theme_id.
		db.delete(tableName, "_theme_id=?", new String[]{levelConfig.getLevelName()});
	}
	public void update(LevelConfig levelConfig) {
		ContentValues values = new ContentValues();
		values.put("_theme_id", levelConfig.getLevelName());
		values.put("theme_icon_url", levelConfig.getIconUrl());
		values.put("theme_res_url", levelConfig.getResUrl());
		// ContentValues keeps only the last value put under a key, so the 1 or 0 put for
		// theme_need_buy below is the value written.
		values.put("theme_need_buy", levelConfig.isUnlocked());
		values.put("theme_unlock", levelConfig.getDifficulty());
		values.put("theme_version", levelConfig.getVersion());
		values.put("theme_need_buy", levelConfig.isUnlocked() ? 1 : 0);
		values.put("theme_need_update", levelConfig.needsUpdate() ? 1 : 0);
		values.put("theme_has_download", levelConfig.getMaxScore());
		values.put("theme_name", levelConfig.getThemeName());
		values.put("theme_unlockdiamond", levelConfig.getReels());
		values.put("theme_minodds", levelConfig.getMinOdds());
		values.put("theme_maxodds", levelConfig.getMaxOdds());
		values.put("theme_mingold", levelConfig.getMinGold());
		values.put("theme_maxgold", levelConfig.getMaxGold());
		values.put("theme_themeodds", levelConfig.getPayTable());
		values.put("theme_firstranges", levelConfig.getFirstRanges());
		values.put("theme_columnRanges", levelConfig.getColumnRanges());
		// Every column is rewritten from the config, including _theme_id itself, in each row whose
		// _theme_id equals the config's level name.
		db.update(tableName, values, "_theme_id=?", new String[]{levelConfig.getLevelName()});
	}
}
