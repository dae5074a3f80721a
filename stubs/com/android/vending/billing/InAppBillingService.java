// Stand-in for the Play Store's billing service (bound with com.android.vending.billing.InAppBillingService.BIND):
// billing is supported; a purchase is not paid unless a test has called setNextPurchasePaid(true).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashSet;

public class InAppBillingService extends Service {
	static boolean nextPurchasePaid;
	static final HashSet<String> issuedTokens = new HashSet<String>();

	public static void setNextPurchasePaid(boolean paid) {
		nextPurchasePaid = paid;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new IInAppBillingService.Stub() {
			public int a(int apiVersion, String packageName, String type) {
				return 0;
			}

			// The API version, type and developer payload are ignored, and RESPONSE_CODE is always
			// 0, even where Play answers 7 for an item already owned.
			public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
				Intent buy = new Intent(InAppBillingService.this, PurchaseActivity.class).putExtra("productId", sku);
				Bundle bundle = new Bundle();
				bundle.putInt("RESPONSE_CODE", 0);
				bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(InAppBillingService.this, 0, buy,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
				return bundle;
			}

			public int b(int apiVersion, String packageName, String purchaseToken) {
				return issuedTokens.remove(purchaseToken) ? 0 : 8;
			}
		};
	}
}
