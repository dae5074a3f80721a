/*
 * A ChannelConfig whose billing callbacks all do nothing and whose getPaymentInfo and reset defer
 * to the base class. Its static consume passes a purchase token to queryStatus on the channel that
 * PaymentManager currently holds and drops the returned code. A RemoteException from that call
 * reaches the caller.
 */
package com.pay.geeksoftpay.google;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;

import com.pay.geeksoftpay.ChannelConfig;
import com.pay.geeksoftpay.PaymentManager;

public class PurchaseHelper extends ChannelConfig {

    public static void consume(Activity context, String purchaseToken) throws RemoteException {
        PaymentManager instance = PaymentManager.getInstance(context);
        instance.getChannel().queryStatus(purchaseToken);
    }

    @Override
    public void onBillingSupported() {

    }

    @Override
    public void onSubsSupported() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPurchaseFailed() {

    }

    @Override
    public void onAlreadyOwned() {

    }

    @Override
    public void onPurchaseStarted() {

    }

    @Override
    public Object getPaymentInfo() {
        return super.getPaymentInfo();
    }


    @Override
    public void reset() {
        super.reset();
    }

}
