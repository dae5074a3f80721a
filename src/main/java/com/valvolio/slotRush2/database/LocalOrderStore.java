/*
 * Stores purchase orders in local_orders, keyed by order id, and answers whether any order exists
 * for a product code.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.DatabaseHelper;

public class LocalOrderStore {
	public String tableName = "local_orders";
	public SQLiteDatabase db = null;

	public LocalOrderStore(Context context) {
		this.db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	/**
	 * The row with this order id is rewritten in place; otherwise a new row is added.
	 */
	public void save(String orderId, String productId, String AllInfo, long purchaseTime, String market_type) {
		ContentValues values = new ContentValues();
		values.put("_order_id", orderId);
		values.put("all_info", AllInfo);
		values.put("market_type", market_type);
		values.put("product_code", productId);
		values.put("purchase_time", purchaseTime);
		// SQLite REPLACE removes the conflicting row and inserts a fresh one, so all five columns
		// take the new values rather than being merged.
		db.replace(tableName, null, values);
	}

	public boolean hasProduct(String productCode) {
		Cursor cur = null;
		try {
			cur = db.query(tableName, null, "product_code=?", new String[] { productCode }, null, null, null);
			// Returns true as soon as one row matches; how many rows match is not checked.
			return cur.moveToNext();
		} finally {
			if (cur != null && !cur.isClosed())
				cur.close();
		}
	}
}
