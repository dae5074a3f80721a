package com.util;

/**
 * Holds the web-pay result's signing key (PayActivity.signKey). The key is not in this tree,
 * so none is handed out.
 */
public class Tools {

	public static String a() {
		return null;
	}
}
