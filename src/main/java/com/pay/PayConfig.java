/*
 * Billing availability flag, false until GooglePlayConfig.onBillingSupported sets it.
 */
package com.pay;

public class PayConfig {
	public static boolean billingEnabled;
}
