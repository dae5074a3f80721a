package com.pay.geeksoftpay.alifast;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.app.b.i;
import com.pay.geeksoftpay.ChannelConfig;

/**
 * Pays through Alipay's service and hands what it returns to the listener, as the "result" extra;
 * null (no answer) comes as RESULT_CANCELED.
 */
class AliPayThread extends Thread {

	private final Activity activity;

	private final ChannelConfig listener;

	private final String orderInfo;

	AliPayThread(Activity activity, ChannelConfig listener, String orderInfo) {
		this.activity = activity;
		this.listener = listener;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		String result = new i(activity).a(orderInfo);
		// The game registers no "alipaysdk" config, so there may be no one to tell.
		if (listener != null) {
			listener.onActivityResult(0, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().putExtra("result", result));
		}
	}
}
