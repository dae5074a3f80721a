/*
 * Saves three orders, two of them under order2, into a fresh store and reads the rows back sorted
 * by order id. Two rows remaining, with order2 holding paypal, show that a repeated id replaces
 * its row while a second id for the same product adds one.
 */
package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.database.LocalOrderStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web payment's local order rows (LocalOrderStore.save): one row per order id. */
@RunWith(RobolectricTestRunner.class)
public class LocalOrderStoreTest {

	@Test
	public void secondOrderOfTheSameProductIsKeptAndAResentOrderRewritten() {
		// Clearing the shared helper makes the store open a new one instead of reusing one left by
		// another test.
		DatabaseHelper.instance = null;
		LocalOrderStore store = new LocalOrderStore(RuntimeEnvironment.getApplication());
		store.save("order1", "102", "", 1, "alipay");
		store.save("order2", "102", "", 2, "alipay");
		store.save("order2", "102", "", 3, "paypal");
		Cursor rows = store.db.query(store.tableName, new String[] { "_order_id", "market_type" }, null, null, null, null, "_order_id");
		assertEquals(2, rows.getCount());
		// Sorting by _order_id puts order2 last, so this row is the rewritten one.
		rows.moveToLast();
		assertEquals("paypal", rows.getString(1));
		rows.close();
	}
}
