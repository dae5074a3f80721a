/*
 * Drives Google Play in-app purchases through the service bound by BillingServiceConnection, whose
 * interface and billingSupported flag live in static fields. getInstance binds the service;
 * loadUrl reads PaymentInfo from the listener, asks for a buy intent, launches it and saves sku,
 * price and payload. The activity result then reaches onActivityResult, which reports a completed
 * purchase through HttpUtil.reportOrder using those saved values, so loadUrl must run first.
 */
package com.pay.geeksoftpay.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.pay.geeksoftpay.ChannelConfig;
import com.pay.geeksoftpay.PaymentChannel;
import com.pay.geeksoftpay.http.HttpUtil;
import com.pay.geeksoftpay.model.PaymentInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * Google Play Billing
 *
 */
public class GoogleBilling extends PaymentChannel {

    /**
     * Null until onServiceConnected and again after a disconnect; loadUrl and queryStatus call it
     * directly.
     */
    public static IInAppBillingService service;
    public static boolean billingSupported;

    /** 单例对象 */
    private static GoogleBilling instance;

    private Activity activity;
    private ChannelConfig listener;

    private String sku;
    private double price;
    private String developerPayload;

    private static ServiceConnection connection;

    private final String responseCodeKey = "RESPONSE_CODE";
    private final String buyIntentKey = "BUY_INTENT";

    private GoogleBilling(Activity activity, ChannelConfig listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Each call resets the listener, clears billingSupported and binds a fresh connection with the
     * given activity and listener. The singleton is built only once, though, so later callers get
     * the instance holding the first activity and listener.
     */
    public static GoogleBilling getInstance(Activity activity, ChannelConfig listener) {
        listener.reset();
        billingSupported = false;
        connection = new BillingServiceConnection(activity, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        try {
            List<ResolveInfo> list = activity.getPackageManager().queryIntentServices(intent, 0);
            // Binds only when the Play Store package resolves the billing service; otherwise
            // service stays unchanged and billingSupported stays false.
            if (!list.isEmpty()) {
                activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        if (instance == null) {
            instance = new GoogleBilling(activity, listener);
        }
        return instance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            // Reports only when the service code is 0, the activity result is RESULT_OK (-1) and
            // purchase data is present. The listener below is called in every case.
            if ((responseCode == 0) && (resultCode == -1) && (purchaseData != null)) {
                try {
                    JSONObject purchaseJson = new JSONObject(purchaseData);
                    String orderId = purchaseJson.optString("orderId");
                    long purchaseTime = purchaseJson.optLong("purchaseTime");
                    String purchaseToken = purchaseJson.optString("purchaseToken");
                    // The developer payload becomes the trade number, orderId the server number
                    // and purchaseToken the server info. The currency is fixed to USD and the
                    // price is narrowed to float.
                    HttpUtil.reportOrder(activity, developerPayload, sku, (float)price, "google", "USD", orderId, purchaseToken, 0, "", purchaseTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        listener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadUrl(String sku) {
        PaymentInfo bi = (PaymentInfo)listener.getPaymentInfo();
        this.sku = bi.getSku();
        price = bi.getPrice();
        String type = bi.getType();
        developerPayload = bi.getPayload();
        int requestCode = bi.getRequestCode();
        try {
            // Uses the sku argument, while the field holds PaymentInfo's sku, which is the one
            // reported later.
            Bundle buyIntentBundle = service.getBuyIntent(3, activity.getPackageName(), sku, type, developerPayload);
            int response = buyIntentBundle.getInt(responseCodeKey);
            if (response == 0) {
                PendingIntent pendingIntent = (PendingIntent)buyIntentBundle.getParcelable(buyIntentKey);
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
                listener.onPurchaseStarted();
            }
            // Code 7 means already owned; any other nonzero code triggers neither callback.
            if (response == 7) {
                listener.onAlreadyOwned();
            }
        } catch (Exception e) {
            // Any failure, including calling through a service that is still null, ends here.
            listener.onPurchaseFailed();
        }
    }

    @Override
    public int queryStatus(String paramString) throws RemoteException {
        Log.i("TT","requestConsumePurchase");
        int i = service.b(3, activity.getPackageName(), paramString);
        return i;
    }
}
