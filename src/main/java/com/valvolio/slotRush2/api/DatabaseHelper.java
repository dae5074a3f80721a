/*
 * Opens the SQLite file slotMachine2.db at schema version 1 through one shared helper instance.
 * When the file is first made, onCreate builds the tables for orders, daily missions, themes,
 * messages, per-day and per-round logs, free-reward offers and their click logs. Each statement
 * uses "if not exists", so running it again leaves existing tables and rows alone. Upgrades go one
 * version at a time through upgradeToVersion, driven by onUpgrade.
 */
package com.valvolio.slotRush2.api;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Created on the first getInstance call and reused after that, so any later Context argument
     * is ignored.
     */
    public static DatabaseHelper instance = null;

    private DatabaseHelper(Context context) {
        // SQLiteOpenHelper calls onCreate when the file has no schema yet, and onUpgrade when the
        // stored version is below the 1 passed here.
        super(context, "slotMachine2.db", null, 1);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    private void upgradeToVersion(SQLiteDatabase db, int version) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Under SQLite affinity rules, the declared types bit and LONG both get NUMERIC affinity,
        // because neither contains INT, TEXT, CHAR or REAL.
        db.execSQL("CREATE TABLE if not exists product_order (_order_id TEXT PRIMARY KEY , all_info TEXT,market_type TEXT,product_code TEXT, purchase_time INTEGER,status bit); ");
        db.execSQL("CREATE TABLE if not exists daily_mission (_mission_index INTEGER PRIMARY KEY , mission_id INTEGER, mission_title TEXT, mission_content TEXT, mission_flag INTEGER, mission_status bit, reward_id INTEGER, reward_type INTEGER, reward_gold_num LONG,reward_experience_num LONG, reward_props_num INTEGER);");
        db.execSQL("CREATE TABLE if not exists theme (_theme_id TEXT PRIMARY KEY,theme_icon_url TEXT, theme_res_url TEXT,theme_need_buy bit ," +
                "theme_need_update bit ,theme_unlock INTEGER,theme_version INTEGER,theme_has_download bit,theme_name TEXT,theme_unlockdiamond INTEGER," +
                "theme_minodds LONG,theme_maxodds LONG,theme_mingold INTEGER,theme_maxgold INTEGER,theme_themeodds TEXT,theme_firstranges TEXT," +
                "theme_columnranges TEXT);local_orders(_order_id TEXT PRIMARY KEY , all_info TEXT,market_type TEXT,product_code TEXT, purchase_time INTEGER,status bit);");
        // Has the same columns as product_order, keyed by the order id text.
        db.execSQL("CREATE TABLE if not exists local_orders(_order_id TEXT PRIMARY KEY , all_info TEXT,market_type TEXT,product_code TEXT, purchase_time INTEGER,status bit);");
        db.execSQL("CREATE TABLE if not exists msg(_id INTEGER PRIMARY KEY , all_info TEXT,link TEXT,has_show INTEGER,title TEXT); ");
        db.execSQL("CREATE TABLE if not exists date_log(_id INTEGER PRIMARY KEY , gold_num LONG ,props_x2_num INTEGER , props_x3_num INTEGER , props_x5_num INTEGER , time INTEGER);");
        db.execSQL("CREATE TABLE if not exists round_log(_id INTEGER PRIMARY KEY , date_index INTEGER , round_index INTEGER , gold_num LONG , bet_line INTEGER,bet Long , round_item INTEGER,props INTEGER,win_gold LONG);");
        db.execSQL("CREATE TABLE if not exists free_reward(_id TEXT PRIMARY KEY ,ad_id INTEGER ,isbanner INTEGER ,app_cn_name TEXT ,app_en_name TEXT ,web_url Text , app_icon_url TEXT,app_url TEXT,app_pack_name TEXT,level_id TEXT,start_download_time INTEGER,has_finish INTEGER)");
        // Keyed by game_id, so it holds at most one click and install row per game.
        db.execSQL("CREATE TABLE if not exists free_reward_log(game_id INTEGER PRIMARY KEY,click_num INTEGER ,has_Install INTEGER);");
        db.execSQL("CREATE TABLE if not exists level_click_log(_id INTEGER PRIMARY KEY ,time INTEGER,level_id Text,click_num INTEGER );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int currentVersion, int newVersion) {
        // Steps through each version in turn. For example, going from version 1 to 3 calls
        // upgradeToVersion with 2 and then 3.
        for (int i = currentVersion + 1; i <= newVersion; i++)
            try {
                upgradeToVersion(db, i);
            } catch (SQLException e) {
                e.printStackTrace();
                // The exception is caught, so onUpgrade returns normally: later versions are
                // skipped and no error reaches the caller.
                break;
            }
    }
}
