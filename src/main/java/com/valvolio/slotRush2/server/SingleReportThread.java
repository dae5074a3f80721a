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

	private String recordId;

	private String appId;

	private String clickCount;

	private long timestamp = 0;

	private String pkgName;

	private boolean installed;

	private ProductOrderStore writer;

	public SingleReportThread(String recordId, String appId, long timestamp, String clickCount, String pkgName, boolean installed, Context mContext) {
		this.recordId = recordId;
		this.appId = appId;
		this.clickCount = clickCount;
		this.timestamp = timestamp;
		this.pkgName = pkgName;
		this.installed = installed;
		this.writer = new ProductOrderStore(mContext);
	}

	public void saveLocally() {
		if (TextUtils.isEmpty(recordId)) {
			recordId = UUID.randomUUID().toString();
		}
		writer.insertIfAbsent(recordId, appId, clickCount, timestamp, pkgName, installed);
	}

	@Override
	public void run() {
		super.run();
		try {
			if (ApiClient.checkNetwork(false)) {
				ArrayList<PurchaseRecord> pendingOrders = new ArrayList<PurchaseRecord>();
				PurchaseRecord order = new PurchaseRecord(recordId, clickCount, pkgName, appId, timestamp, installed);
				pendingOrders.add(order);
				JSONObject result = ApiClient.userBuy(pendingOrders);
				if (result == null || result.getInt("Status") != 200) {
					saveLocally();
				}
			} else {
				saveLocally();
			}
		} catch (Exception e) {
			e.printStackTrace();
			saveLocally();
		}
	}
}
