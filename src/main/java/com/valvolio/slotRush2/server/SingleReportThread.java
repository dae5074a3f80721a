/*
 * Reports one purchase to the server on a background thread and falls back to local storage. When
 * the network check passes, the order is wrapped as a single PurchaseRecord in a list and sent
 * through userBuy. A missing network, a failed reply or any exception instead writes it to
 * ProductOrderStore with insertIfAbsent.
 */
package com.valvolio.slotRush2.server;

import android.content.Context;
import android.text.TextUtils;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.database.ProductOrderStore;
import com.valvolio.slotRush2.model.PurchaseRecord;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

/**
 * A background thread that reports a single purchase record to the server and stores it locally when that fails.
 */
public class SingleReportThread extends Thread {

	private String orderId;

	private String productCode;

	private String purchaseInfo;

	private long timestamp = 0;

	private String marketType;

	private boolean success;

	private ProductOrderStore writer;

	public SingleReportThread(String orderId, String productCode, long timestamp, String purchaseInfo, String marketType, boolean success, Context mContext) {
		this.orderId = orderId;
		this.productCode = productCode;
		this.purchaseInfo = purchaseInfo;
		this.timestamp = timestamp;
		this.marketType = marketType;
		this.success = success;
		this.writer = new ProductOrderStore(mContext);
	}

	public void saveLocally() {
		// A missing order id is replaced by a random UUID kept in orderId, so later saves reuse
		// the same id.
		if (TextUtils.isEmpty(orderId)) {
			orderId = UUID.randomUUID().toString();
		}
		writer.insertIfAbsent(orderId, productCode, purchaseInfo, timestamp, marketType, success);
	}

	@Override
	public void run() {
		super.run();
		try {
			if (ApiClient.checkNetwork(false)) {
				ArrayList<PurchaseRecord> pendingOrders = new ArrayList<PurchaseRecord>();
				PurchaseRecord order = new PurchaseRecord(orderId, purchaseInfo, marketType, productCode, timestamp, success);
				pendingOrders.add(order);
				JSONObject result = ApiClient.userBuy(pendingOrders);
				// A null result or a non-200 status keeps the order in local storage.
				if (result == null || result.getInt("Status") != 200) {
					saveLocally();
				}
			} else {
				saveLocally();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions, including getInt on a reply without Status, also end in a local save.
			saveLocally();
		}
	}
}
