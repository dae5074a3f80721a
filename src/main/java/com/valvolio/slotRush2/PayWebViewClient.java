/*
 * Checks every URL the payment page navigates to for a signed success result, and sets the
 * activity's result and paid flag from it.
 */
package com.valvolio.slotRush2;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class PayWebViewClient extends WebViewClient
{
	final PayActivity activity;
	
	PayWebViewClient(PayActivity activity) {
		super();
		this.activity = activity;
	}
	
	
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		String decode;
		try {
			decode = URLDecoder.decode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			// Falls back to decoding with the platform default charset.
			decode = URLDecoder.decode(url);
		}

		if (!TextUtils.isEmpty(decode) && decode != null) {
			if (this.activity.handlePayResult(decode)){
				this.activity.setResult(Activity.RESULT_OK);
				this.activity.paid = true;
			} else {
				// A later URL that is not a success resets the result to canceled, but paid stays
				// true, so the cancel button still returns OK.
				this.activity.setResult(Activity.RESULT_CANCELED);
			}
		}
		// Returning false lets the WebView load the URL itself.
		return false;
	}
}
