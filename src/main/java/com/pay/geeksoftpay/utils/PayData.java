/*
 * Keeps an order log as one JSON array string under "paydata" in the shared pay preferences.
 */
package com.pay.geeksoftpay.utils;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayData {

	public static JSONArray getDataArray(Activity activity) throws JSONException {
		String data = GeekTools.prefs(activity).getString("paydata", null);
		// Returns null when nothing is saved yet. Text that is not an array throws JSONException.
		return data == null ? null : new JSONArray(data);
	}

	public static void saveData(Activity activity, String data) {
		GeekTools.prefs(activity).edit().putString("paydata", data).commit();
	}

	/**
	 * Each append reads the whole array, adds the order and rewrites the whole string.
	 */
	public static void appendData(Activity activity, JSONObject order) throws JSONException {
		JSONArray data = getDataArray(activity);
		if (data == null) {
			data = new JSONArray();
		}
		data.put(order);
		saveData(activity, data.toString());
	}
}
