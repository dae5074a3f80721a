/*
 * Sends one purchase record to the PayUrls trade URL on a background thread. If the server does
 * not confirm it, the record goes to PayData.appendData. The record is signed with a HashUtil hex
 * digest of pay type, total, secret and API key, and is posted as JSON through the plain-HTTP
 * client.
 */
package com.pay.geeksoftpay.http;

import android.app.Activity;
import android.util.Log;

import com.pay.geeksoftpay.utils.GeekTools;
import com.pay.geeksoftpay.utils.HashUtil;
import com.pay.geeksoftpay.utils.PayData;
import com.pay.geeksoftpay.utils.PayUrls;
import com.valvolio.slotRush2.manager.ResourceManager;

import org.json.JSONObject;

class OrderReportThread extends Thread {
    private final String currency;
    private final Activity activity;
    private final float total;
    private final String payType;
    private final String tradeNo;
    private final String itemName;
    private final int subscribe;
    private final String subscribeType;
    private final String serverNo;
    private final String serverInfo;
    private final long payTime;

    OrderReportThread(Activity activity, String payType, float total, String tradeNo, String currency, String itemName, int subscribe, String subscribeType, String serverNo, String serverInfo, long payTime) {
        this.activity = activity;
        this.payType = payType;
        this.total = total;
        this.tradeNo = tradeNo;
        this.currency = currency;
        this.itemName = itemName;
        this.subscribe = subscribe;
        this.subscribeType = subscribeType;
        this.serverNo = serverNo;
        this.serverInfo = serverInfo;
        this.payTime = payTime;
    }

    @Override
    public void run() {
        try {
            String apiKey = GeekTools.getApiKey(activity);
            String url = PayUrls.getTradeUrl();
            // Colons in the device id become dashes, so "aa:bb:cc" becomes "aa-bb-cc".
            String mcode = ResourceManager.getInstance().getDeviceId().replace(":", "-");
            String secret = GeekTools.getSecret(activity);

            // The order of the pieces matters to any check of Code. Pay type "google" with total
            // 0.99f gives "google0.99", then the secret, then the API key, using float's string
            // form.
            String code = payType + total + secret + apiKey;
            code = HashUtil.hexDigest(code);

            JSONObject params = new JSONObject();
            params.put("ApiKey", apiKey);
            params.put("TradeNo", tradeNo);
            params.put("Mcode", mcode);
            params.put("Total", total);
            params.put("CurType", currency);
            params.put("PayType", payType);
            params.put("ItemName", itemName);
            params.put("Subscribe", subscribe);
            params.put("SubscribeType", subscribeType);
            params.put("ServerNo", serverNo);
            params.put("ServerInfo", serverInfo);
            params.put("PayTime", payTime);
            params.put("Code", code);

            Log.i("devtag", params.toString());

            // useSslClient is false, so only an http trade URL can be reached.
            JSONObject jsonObject = HttpUtil.postJson(url, null, params, false);
            if (jsonObject != null) {
                String status = jsonObject.optString("Status");
                // Status is compared as text. A missing Status reads as "" and also counts as
                // unconfirmed.
                if (!status.equals("200"))
                    PayData.appendData(activity, params);
            } else {
                // A null reply covers network errors, a non-200 status and an unparsable body.
                PayData.appendData(activity, params);
            }
        } catch (Exception e) {
            // An exception while gathering keys or building the JSON skips both the post and
            // appendData.
            e.printStackTrace();
        }
    }
}
