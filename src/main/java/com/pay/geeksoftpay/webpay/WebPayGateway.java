/*
 * Opens web payments in PayActivity, handing it the URL through static fields. It is a singleton
 * holding the first caller's activity, and the listener argument is never stored.
 */
package com.pay.geeksoftpay.webpay;

import android.app.Activity;
import android.content.Intent;

import com.pay.geeksoftpay.ChannelConfig;
import com.pay.geeksoftpay.PayActivity;
import com.pay.geeksoftpay.PaymentChannel;

public class WebPayGateway extends PaymentChannel {

	private static WebPayGateway instance;
	private Activity activity;

	private WebPayGateway(Activity activity) {
		this.activity = activity;
	}

	public static WebPayGateway getInstance(Activity activity, ChannelConfig listener) {
		if (instance == null) {
			instance = new WebPayGateway(activity);
		}
		return instance;
	}

	// A pay URL opens PayActivity; PayActivity then calls back with "" to load it into its WebView.
	@Override
	public void loadUrl(String url) {
		// The url must be non-null. A non-empty url is stored in PayActivity.payUrl before the
		// activity starts, so PayActivity can read it back.
		if (url.length() > 0) {
			PayActivity.payUrl = url;
			activity.startActivity(new Intent(activity, PayActivity.class));
		} else {
			// The empty call needs PayActivity.webView already set and loads the URL saved by the
			// earlier call.
			PayActivity.webView.loadUrl(PayActivity.payUrl);
		}
	}

	@Override
	public int queryStatus(String payCode) {
		// Always 0, whatever the pay code.
		return 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
	}
}
