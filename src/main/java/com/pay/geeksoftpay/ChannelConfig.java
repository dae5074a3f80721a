/*
 * Base for payment-channel listeners. getPaymentInfo returns null and reset does nothing unless
 * overridden, while every billing and purchase callback must be implemented.
 */
package com.pay.geeksoftpay;

import android.content.Intent;

public abstract class ChannelConfig {

	public Object getPaymentInfo() {
		return null;
	}

	public void reset() {
	}

	public abstract void onBillingSupported();

	public abstract void onSubsSupported();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onPurchaseFailed();

	public abstract void onAlreadyOwned();

	public abstract void onPurchaseStarted();
}
