// Stand-in for Amazon In-App Purchasing v1 (obfuscated) com.amazon.inapp.purchasing.ag (PurchasingManager):
// a purchase request is accepted with a request id and never paid.
package com.amazon.inapp.purchasing;

import java.util.UUID;

public class ag {
	public static String a(String sku) {
		return UUID.randomUUID().toString();
	}

	public static void a(a purchasingObserver) {
	}
}
