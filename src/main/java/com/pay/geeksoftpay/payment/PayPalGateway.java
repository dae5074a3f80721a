package com.pay.geeksoftpay.payment;

import android.app.Activity;
import android.content.Intent;

import com.pay.geeksoftpay.ChannelConfig;
import com.pay.geeksoftpay.PaymentChannel;

// The tree has no PayPal SDK, so this channel cannot take a payment: each one is reported failed.
public class PayPalGateway extends PaymentChannel {

	private static PayPalGateway instance;
	private ChannelConfig listener;

	private PayPalGateway(ChannelConfig listener) {
		this.listener = listener;
	}

	public static PayPalGateway getInstance(Activity activity, String keyId, ChannelConfig listener) {
		if (instance == null) {
			instance = new PayPalGateway(listener);
		}
		return instance;
	}

	@Override
	public void loadUrl(String url) {
		if (listener != null) {
			listener.onPurchaseFailed();
		}
	}

	@Override
	public int queryStatus(String payCode) {
		return 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
	}
}
