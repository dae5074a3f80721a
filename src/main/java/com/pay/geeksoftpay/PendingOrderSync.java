/*
 * Resends orders saved by PayData to the trade endpoint on a background thread. Each order the
 * server answers with Status "200" is dropped, and the remaining array is saved back, so failed
 * orders stay for the next sync. The PaymentManager constructor starts this thread.
 */
package com.pay.geeksoftpay;

import com.pay.geeksoftpay.http.HttpUtil;
import com.pay.geeksoftpay.utils.PayData;
import com.pay.geeksoftpay.utils.PayUrls;

import org.json.JSONArray;
import org.json.JSONObject;

class PendingOrderSync extends Thread {
	final PaymentManager manager;

	PendingOrderSync(PaymentManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		try {
			JSONArray dataArray = PayData.getDataArray(manager.activity);
			if (dataArray != null && dataArray.length() > 0) {
				for (int i = 0; i < dataArray.length(); i++) {
					// Entries that are not JSON objects are skipped and stay in the saved array.
					if (dataArray.optJSONObject(i) != null) {
						String url = PayUrls.getTradeUrl();
						JSONObject jsonData = dataArray.optJSONObject(i);
						JSONObject submitJson = HttpUtil.postJson(url, null,
								jsonData, false);
						if (submitJson != null
								&& submitJson.getString("Status").equals("200")) {
							dataArray.remove(i);
							// the next entry has moved into this index
							i--;

						}

					}
				}
				// Saved even when nothing was removed; an exception thrown earlier skips the save
				// and leaves the stored data unchanged.
				PayData.saveData(manager.activity, dataArray.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
