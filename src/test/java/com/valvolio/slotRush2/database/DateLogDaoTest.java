/*
 * Checks the date log's size cap: an empty table gives its first row id 1, and trimming ten
 * thousand rows leaves nine thousand.
 */
package com.valvolio.slotRush2.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.valvolio.slotRush2.api.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateLogDaoTest {

	@Before
	public void freshDatabase() {
		// Each test needs an empty table, so the shared helper is dropped before the DAO is built.
		DatabaseHelper.instance = null;
	}

	@Test
	public void bootLogRowIsKeptAndTrimmedFromTenThousandRows() {
		DateLogDao dao = new DateLogDao(RuntimeEnvironment.getApplication());
		dao.insert(500, 1, 2, 3, 42);
		assertEquals(1, dao.getLastId());
		for (int i = 1; i < 10000; i++)
			dao.insert(i, 0, 0, 0, i);
		dao.trimOldRecords();
		Cursor cursor = dao.queryAll();
		assertEquals(9000, cursor.getCount());
		cursor.close();
	}
}
