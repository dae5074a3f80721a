/*
 * hexDigest returns the MD5 of the text's UTF-8 bytes as 32 lowercase hex characters.
 */
package com.pay.geeksoftpay.utils;

import java.security.MessageDigest;

public class HashUtil {

	public static String hexDigest(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
			// Masking with 0xFF keeps negative bytes positive: a byte of -1 becomes 255, giving
			// "ff".
			hex.append(String.format("%02x", b & 0xFF));
		}
		return hex.toString();
	}
}
