/*
 * Finishes the owning PayActivity on each broadcast it is registered for; PayActivity registers it
 * for "closePayActivity".
 */
package com.pay.geeksoftpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseReceiver extends BroadcastReceiver {
	final PayActivity activity;

	CloseReceiver(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
