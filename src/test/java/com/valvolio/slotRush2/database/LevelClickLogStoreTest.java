/*
 * Checks how the level click log adds up. A row is seeded straight into the table, then more
 * clicks come through recordClick. Clicks for the same level on the same day merge into one
 * record, while another level or another day gets its own record.
 */
package com.valvolio.slotRush2.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.model.LevelClickRecord;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelClickLogStoreTest {
	LevelClickLogStore store;

	@Before
	public void freshDatabase() {
		DatabaseHelper.instance = null;
		store = new LevelClickLogStore(RuntimeEnvironment.getApplication());
	}

	/**
	 * Writes a 4-click row for level 101 at the given time straight into the table, without going
	 * through recordClick.
	 */
	void clickedOn(Calendar day) {
		ContentValues values = new ContentValues();
		values.put("time", day.getTimeInMillis());
		values.put("level_id", "101");
		values.put("click_num", 4);
		store.db.insert(store.tableName, null, values);
	}

	@Test
	public void clicksOfOneDayAddUpPerLevel() {
		// level 101 was clicked 4 times earlier today, at midnight
		Calendar midnight = Calendar.getInstance();
		// Seconds are zeroed but milliseconds are not, so the seeded time is still within today.
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		clickedOn(midnight);
		store.recordClick("101");
		store.recordClick("101");
		store.recordClick("102");
		ArrayList<LevelClickRecord> all = store.getAll();
		assertEquals(2, all.size());
		// 4 seeded plus 2 recorded clicks make 6; the test expects level 101's record to come
		// first.
		assertEquals(6, all.get(0).getClicked());
	}

	@Test
	public void theSameDayOfAnotherMonthIsAnotherDay() {
		Calendar monthAgo = Calendar.getInstance();
		monthAgo.add(Calendar.MONTH, -1);
		clickedOn(monthAgo);
		store.recordClick("101");
		ArrayList<LevelClickRecord> all = store.getAll();
		assertEquals(2, all.size());
		assertEquals(4, all.get(0).getClicked());
		assertEquals(1, all.get(1).getClicked());
	}
}
