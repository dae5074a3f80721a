/*
 * Receives the bind result for the Play billing service. On connect it stores the service
 * interface in the shared static GoogleBilling.service and starts a BillingCheckThread to run the
 * support checks off the callback thread. On disconnect it sets that field back to null.
 */
package com.pay.geeksoftpay.google;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.pay.geeksoftpay.ChannelConfig;

class BillingServiceConnection implements ServiceConnection {

    private final Activity activity;

    private final ChannelConfig listener;

    BillingServiceConnection(Activity activity, ChannelConfig listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        GoogleBilling.service = IInAppBillingService.Stub.asInterface(service);
        (new BillingCheckThread(this, activity, listener)).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName cn) {
        GoogleBilling.service = null;
    }
}
