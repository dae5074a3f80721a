/*
 * Process-wide singleton that holds the payment channels and picks the one to use. The first
 * getInstance call keeps its activity and starts a background sync of stored orders. initChannels
 * creates a channel for each configured pay type and appends it to channels. getChannel then
 * returns one of them by the saved "allpay" value. verifyApiKey starts a background key check
 * unless a "success" status is already saved.
 */
package com.pay.geeksoftpay;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.pay.geeksoftpay.alifast.AliFastChannel;
import com.pay.geeksoftpay.amazon.AmazonPay;
import com.pay.geeksoftpay.google.GoogleBilling;
import com.pay.geeksoftpay.payment.PayPalGateway;
import com.pay.geeksoftpay.utils.GeekTools;
import com.pay.geeksoftpay.utils.PayTypes;
import com.pay.geeksoftpay.webpay.WebPayGateway;
import com.valvolio.slotRush2.api.UpdateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PaymentManager {
	private static PaymentManager instance;
	Activity activity;
	private AliFastChannel aliFastChannel;
	private WebPayGateway webChannel;
	private PayPalGateway payPalChannel;
	private AmazonPay amazonChannel;
	private GoogleBilling googlePlayChannel;
	public ArrayList<PaymentChannel> channels;
	/**
	 * Shared with ApiKeyVerifier, which sets it to "success" after a good check; verifyApiKey
	 * reloads it from the saved status first.
	 */
	public static String lastResult;

	private PaymentManager(Activity activity) {
		this.activity = activity;
		channels = new ArrayList<PaymentChannel>();
		syncPendingOrders();
	}
	public static PaymentManager getInstance(Activity activity) {
		// Runs on every call, even when the instance already exists, so the pay type config is
		// reloaded each time.
		PayTypes.loadConfig(activity);
		// Only the first caller's activity is kept; once instance is set, later activity arguments
		// are ignored.
		if (instance == null){
			instance = new PaymentManager(activity);
		}
		return instance;
	}
	
	@SuppressLint("NewApi")
	private void syncPendingOrders() {
		new PendingOrderSync(this).start();
	}
	
	public PaymentChannel getChannel() {
		// Returns null for "fortumo", "onemobile" and any unlisted value, and also when
		// initChannels never created the matching channel.
		String allpay = GeekTools.getAllpay(activity);
		if ("alifast".equals(allpay)) {
			return aliFastChannel;
		}else if("fortumo".equals(allpay)){
			
		}else if("paypal".equals(allpay)){
			return payPalChannel;
		}else if("onemobile".equals(allpay)){
			
		}else if("alipalweb".equals(allpay)){
			return webChannel;
		}else if("amazon".equals(allpay)){
			return amazonChannel;
		}else if("google".equals(allpay)){
			return googlePlayChannel;
		}
		return null;
	}

	public void verifyApiKey(String apiKey,String secret) {
		// Reads the persisted status on each call, so a check that succeeded in an earlier run is
		// not repeated.
		lastResult = GeekTools.getStatus(activity);
		if (!"success".equals(lastResult)) {
			new ApiKeyVerifier(this, apiKey,secret).start();
		}
	}
	
	
	public void initChannels(HashMap<String, ChannelConfig> channelConfigs, String paypalKey,
			com.amazon.inapp.purchasing.a callback,boolean isLicensed){
		// When isLicensed is true, the caller's paypalKey is replaced by GeekTools.getValueFour()
		// and the geekpay flag is saved.
		String keyId = paypalKey;
		if (isLicensed) {
			GeekTools.saveGeekpay(activity, "geekpay");
			keyId = GeekTools.getValueFour();
		}
		
		if (PayTypes.containsPayType("alipaysdk")) {
			ChannelConfig cc = channelConfigs.get("alipaysdk");
			aliFastChannel = AliFastChannel.getInstance(activity, cc);
			// channels is never cleared, so calling initChannels again appends another entry for
			// each pay type.
			channels.add(aliFastChannel);
		}
		
		// The web channel is created only when the default locale's language is zh or en; for
		// other languages webChannel keeps its earlier value. Both blocks read the same "web"
		// config.
		if (PayTypes.containsPayType("web") && "zh".equals(Locale.getDefault().getLanguage())) {
			ChannelConfig cc = channelConfigs.get("web");
			webChannel = WebPayGateway.getInstance(activity, cc);
			channels.add(webChannel);
		}
		
		if (PayTypes.containsPayType("web") && "en".equals(Locale.getDefault().getLanguage())) {
			ChannelConfig cc = channelConfigs.get("web");
			webChannel = WebPayGateway.getInstance(activity, cc);
			channels.add(webChannel);
		}
		
		if (PayTypes.containsPayType("amazon")) {
			amazonChannel = AmazonPay.getInstance(activity, callback);
			channels.add(amazonChannel);
		}
		
		// Requires both the google pay type and an installed com.android.vending package.
		if (PayTypes.containsPayType("google") && UpdateHelper.isPackageInstalled("com.android.vending", activity.getPackageManager())) {
			ChannelConfig cc = channelConfigs.get("google");
			try {
				googlePlayChannel = GoogleBilling.getInstance(activity, cc);
			} catch (Exception e) {
				e.printStackTrace();
			}
			channels.add(googlePlayChannel);
		}
		
		if (PayTypes.containsPayType("paypalsdk")) {
			ChannelConfig cc = channelConfigs.get("paypalsdk");
			payPalChannel = PayPalGateway.getInstance(activity, keyId, cc);
			channels.add(payPalChannel);
		}
	}

}
