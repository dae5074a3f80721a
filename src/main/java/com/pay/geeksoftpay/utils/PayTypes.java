/*
 * Holds the enabled pay types, read as a comma-separated list that defaults to "google".
 */
package com.pay.geeksoftpay.utils;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

public class PayTypes {
	private static List<String> payTypes;

	public static void loadConfig(Activity activity) {
		// Nothing is trimmed, so "google, web" yields " web".
		payTypes = Arrays.asList(GeekTools.prefs(activity).getString("paytypes", "google").split(","));
	}

	/**
	 * loadConfig must run first, or payTypes is null.
	 */
	public static boolean containsPayType(String payType) {
		return payTypes.contains(payType);
	}
}
