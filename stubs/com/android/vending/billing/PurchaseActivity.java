// Stand-in for the Play Store's purchase screen behind BUY_INTENT: finishes at once, cancelled (not paid), or paid
// with INAPP_PURCHASE_DATA when a test has set the next purchase paid.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class PurchaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		if (InAppBillingService.nextPurchasePaid) {
			InAppBillingService.nextPurchasePaid = false;
			String token = UUID.randomUUID().toString();
			InAppBillingService.issuedTokens.add(token);
			long time = System.currentTimeMillis();
			data.putExtra("RESPONSE_CODE", 0);
			data.putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"" + time + "\",\"productId\":\""
					+ getIntent().getStringExtra("productId") + "\",\"purchaseTime\":" + time + ",\"purchaseToken\":\"" + token + "\"}");
			setResult(RESULT_OK, data);
		} else {
			data.putExtra("RESPONSE_CODE", 1);
			setResult(RESULT_CANCELED, data);
		}
		finish();
	}
}
