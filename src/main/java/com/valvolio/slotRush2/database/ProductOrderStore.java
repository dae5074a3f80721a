/*
 * Holds orders not yet accepted by the server in product_order. insertIfAbsent adds an order once
 * per order id, and getAll reads them back. submitOrders sends the whole list through
 * ApiClient.userBuy and deletes each sent order by id when the reply reports success.
 */
package com.valvolio.slotRush2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.model.PurchaseRecord;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductOrderStore {
	public String tableName = "product_order";
	public SQLiteDatabase db = null;
	
	public ProductOrderStore(Context context) {
		this.db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	/**
	 * 获取本地未提交成功的订单
	 */
	public ArrayList<PurchaseRecord> getAll(){
		Cursor cur = db.query(tableName, null, null, null,null, null, null);
		ArrayList<PurchaseRecord> all = new ArrayList<PurchaseRecord>();
		try {
			while(cur.moveToNext()){
				// Positional reads, in column order: order id, all info, market type, product
				// code, purchase time, status.
				String orderId = cur.getString(0);
				String allInfo = cur.getString(1);
				String marketType = cur.getString(2);
				String productCode = cur.getString(3);
				long oriPurchaseTime = cur.getLong(4);
				boolean status = cur.getInt(5)==1;
				all.add(new PurchaseRecord(orderId, allInfo, marketType, productCode, oriPurchaseTime, status));
			}
		} finally {
			if (cur != null && !cur.isClosed())
				cur.close();
		}
		return all;
	}
	
	public void delete(String orderId){
		db.delete(tableName, "_order_id=?", new String[]{orderId});
	}
	
	public void insertIfAbsent(String orderId, String productCode, String jsonOutput,
			long purchaseTime, String marketType, boolean status){
		Cursor cur = db.query(tableName, null, "_order_id=?", new String[]{orderId},null, null, null);
		// An existing row for this order id is left untouched, so repeated calls with different
		// details change nothing.
		if(cur.getCount() == 0){
			ContentValues values = new ContentValues();
			values.put("_order_id", orderId);
			values.put("all_info", jsonOutput);
			values.put("market_type", marketType);
			values.put("product_code", productCode);
			values.put("purchase_time", purchaseTime);
			values.put("status", status);
			db.insert(tableName, null, values);
		}
		cur.close();
	}
	
	public void submitOrders() throws JSONException{
		//提交本地订单历史记录，成功后删除
		ArrayList<PurchaseRecord> history = getAll();	
		if(history.size() > 0){
			JSONObject ret = ApiClient.userBuy(history);
			// Only a non-null reply with Status 200 deletes anything; otherwise every order stays
			// for the next call. Deletion uses the ids fetched above, so rows added during the
			// request survive. getInt throws JSONException if Status is absent.
			if(ret != null && ret.getInt("Status") == 200){
				for(PurchaseRecord info : history)
					delete(info.getOrderId());
			}
		}
	}


}
