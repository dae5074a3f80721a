/*
 * The URLs are built on each call, so they follow any later change to ApiClient.baseUrl.
 */
package com.pay.geeksoftpay.utils;

import com.valvolio.slotRush2.api.ApiClient;

public class PayUrls {

	public static String getVerifyUrl() {
		return ApiClient.baseUrl + "Pay/Verify";
	}

	public static String getTradeUrl() {
		return ApiClient.baseUrl + "Pay/Trade";
	}
}
