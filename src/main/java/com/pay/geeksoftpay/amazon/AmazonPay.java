/*
 * Wraps the ag helper as a PaymentChannel: loadUrl passes its string straight to ag.a, and the
 * observer is registered through ag.a. onActivityResult does nothing and queryStatus always
 * returns 0.
 */
package com.pay.geeksoftpay.amazon;

import android.app.Activity;
import android.content.Intent;

import com.amazon.inapp.purchasing.a;
import com.amazon.inapp.purchasing.ag;
import com.pay.geeksoftpay.PaymentChannel;

public class AmazonPay extends PaymentChannel {

    private static AmazonPay instance;

    private AmazonPay(Activity activity, a observer) {
        registerObserver(observer);
    }

    public static AmazonPay getInstance(Activity activity, a observer) {
        // Only the first call builds the instance and registers its observer; later calls return
        // that instance and ignore their arguments.
        if (instance == null) {
            instance = new AmazonPay(activity, observer);
        }
        return instance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void loadUrl(String paramString) {
        ag.a(paramString);
    }

    public void registerObserver(a observer) {
        ag.a(observer);
    }

    @Override
    public int queryStatus(String str) {
        return 0;
    }
}
