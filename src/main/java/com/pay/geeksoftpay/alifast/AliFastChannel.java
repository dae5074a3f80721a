package com.pay.geeksoftpay.alifast;

import android.app.Activity;
import android.content.Intent;

import com.pay.geeksoftpay.ChannelConfig;
import com.pay.geeksoftpay.PaymentChannel;

public class AliFastChannel extends PaymentChannel {

	/**
	 * The object is a singleton. The first getInstance call fixes the activity and listener, and
	 * the arguments of any later call are ignored.
	 */
	private static AliFastChannel instance;
	private Activity activity;
	private ChannelConfig listener;

	private AliFastChannel(Activity activity, ChannelConfig listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public static AliFastChannel getInstance(Activity activity, ChannelConfig listener) {
		if (instance == null) {
			instance = new AliFastChannel(activity, listener);
		}
		return instance;
	}

	@Override
	public void loadUrl(final String orderInfo) {
		// i waits for its service connection, which arrives on the main thread.
		new AliPayThread(activity, listener, orderInfo).start();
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
