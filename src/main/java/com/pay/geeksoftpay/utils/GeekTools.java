/*
 * Reads and writes string settings in the private "geeksoftpay" preferences file, which PayData
 * and PayTypes also use through prefs. Getters return null for a key never saved.
 */
package com.pay.geeksoftpay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GeekTools {

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("geeksoftpay", Context.MODE_PRIVATE);
	}

	private static void save(Activity activity, String key, String value) {
		// commit writes synchronously, so the value is on disk before the method returns.
		prefs(activity).edit().putString(key, value).commit();
	}

	public static String getAllpay(Activity activity) {
		return prefs(activity).getString("allpay", null);
	}

	public static void saveAllpay(Activity activity, String allpay) {
		save(activity, "allpay", allpay);
	}

	public static String getStatus(Activity activity) {
		return prefs(activity).getString("status", null);
	}

	public static void saveStatus(Activity activity, String status) {
		save(activity, "status", status);
	}

	/**
	 * Both keys go in one edit, so they are committed together.
	 */
	public static void saveCredentials(Activity activity, String apiKey, String secret) {
		prefs(activity).edit().putString("apiKey", apiKey).putString("secret", secret).commit();
	}

	public static String getApiKey(Activity activity) {
		return prefs(activity).getString("apiKey", null);
	}

	public static String getSecret(Activity activity) {
		return prefs(activity).getString("secret", null);
	}

	public static void saveGeekpay(Activity activity, String geekpay) {
		save(activity, "geekpay", geekpay);
	}

	// The licensed PayPal key is not in this tree, so none is handed out.
	public static String getValueFour() {
		return null;
	}
}
