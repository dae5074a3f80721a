/*
 * Runs on its own thread after the billing service connects. It makes two calls on
 * GoogleBilling.service with version 3 and this app's package name, one for "inapp" and one for
 * "subs", and reports each zero response to the listener.
 */
package com.pay.geeksoftpay.google;

import android.app.Activity;
import android.os.RemoteException;

import com.pay.geeksoftpay.ChannelConfig;

class BillingCheckThread extends Thread {

    final BillingServiceConnection connection;

    private final Activity activity;

    private final ChannelConfig listener;

    BillingCheckThread(BillingServiceConnection connection, Activity activity, ChannelConfig listener) {
        this.connection = connection;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            int response = GoogleBilling.service.a(3, activity.getPackageName(), "inapp");
            if (response == 0) {
                listener.onBillingSupported();
                // Set only after the callback, so code inside onBillingSupported still sees
                // billingSupported as false.
                GoogleBilling.billingSupported = true;
            }
            response = GoogleBilling.service.a(3, activity.getPackageName(), "subs");
            if (response == 0) {
                listener.onSubsSupported();
            }
        } catch (RemoteException localRemoteException) {
            localRemoteException.printStackTrace();
        }
    }
}
