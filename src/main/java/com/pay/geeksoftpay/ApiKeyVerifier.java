/*
 * Checks an API key against the verify endpoint on a background thread. When the reply carries
 * Status "200", it saves the key and secret, sets PaymentManager.lastResult to "success" and
 * persists that status, so later verifyApiKey calls skip the check.
 */
package com.pay.geeksoftpay;

import com.pay.geeksoftpay.http.HttpUtil;
import com.pay.geeksoftpay.utils.GeekTools;
import com.pay.geeksoftpay.utils.PayUrls;

import org.json.JSONObject;

class ApiKeyVerifier extends Thread {
	final PaymentManager manager;
	private final String apiKey;
	private final String secret;
	ApiKeyVerifier(PaymentManager manager, String apiKey, String secret) {
		this.manager = manager;
		this.apiKey = apiKey;
		this.secret = secret;
	}

	@Override
	public void run() {
		try {
			String url = PayUrls.getVerifyUrl();

			JSONObject jsonData = new JSONObject();
			jsonData.put("ApiKey", apiKey);
			JSONObject submitJson = HttpUtil.postJson(url, null, jsonData, false);

			// getString throws when Status is absent; the catch below handles that like a network
			// failure, and nothing is saved.
			if (submitJson != null && submitJson.getString("Status").equals("200")) {
				GeekTools.saveCredentials(manager.activity, apiKey, secret);
				PaymentManager.lastResult = "success";
				GeekTools.saveStatus(manager.activity, PaymentManager.lastResult);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
