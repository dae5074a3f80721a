/*
 * Shows a payment web page for one goods item and turns the page's redirect into a local purchase
 * result. onCreate fetches ResourceManager before initWebView, because buildParams reads the
 * device id from it to build the query. PayWebViewClient passes each URL to handlePayResult, which
 * checks an MD5 signature, decrypts the payload and records level purchases in LocalOrderStore.
 * The paid flag it sets decides which result PayCancelClickListener returns.
 */
package com.valvolio.slotRush2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.api.ConfigValue;
import com.valvolio.slotRush2.api.TripleDesCipher;
import com.valvolio.slotRush2.database.LocalOrderStore;
import com.valvolio.slotRush2.manager.ResourceManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PayActivity extends Activity {
	/**
	 * Secret appended to the decoded result before hashing in handlePayResult.
	 */
	private static final String signKey = com.util.Tools.a();
	private ResourceManager config;
	private WebView webView;

	/**
	 * Returns the lowercase hex MD5 of the string's default-charset bytes, which is 32 characters
	 * long, or null if the digest throws.
	 */
	public static final String md5(String input) {
		String md5 = null;
		try {
			byte[] bytes = input.getBytes();
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(bytes);
			bytes = messageDigest.digest();
			int len = bytes.length;
			StringBuffer stringBuffer = new StringBuffer();
			for (int i = 0; i < len; i++) {
				// Masking turns a negative byte such as -1 into 255 before conversion, giving ff.
				int num = bytes[i] & 0xFF;
				String hexString = Integer.toHexString(num);
				// Pads single-digit values: 0x0A gives a, which becomes 0a, so every byte takes
				// two characters.
				if (hexString.length() == 1) {
					hexString = "0" + hexString;
				}
				stringBuffer.append(hexString);
			}
			md5 = stringBuffer.toString();
		} catch (Exception e) {

		}
		return md5;
	}

	private void initButtons() {
		Button btnHome = (Button) findViewById(R.id.btn_cancel);
		btnHome.setOnClickListener(new PayCancelClickListener(this));
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {

		webView = (WebView) findViewById(R.id.pay_webview);
		webView.setHorizontalScrollbarOverlay(true);
		webView.setVerticalScrollbarOverlay(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new PayWebViewClient(this));
		// The launching intent must carry extras with goodsId; with no extras at all, getExtras
		// returns null and this line throws.
		String goodsId = this.getIntent().getExtras().getString("goodsId");
		webView.loadUrl(""
				+ "?" + buildParams(goodsId));
	}

	final boolean handlePayResult(String url) {
		boolean success = false;
		try {
			// Only URLs starting with ApiClient.paySuccessUrl count. Anything else, or any
			// exception such as a missing result parameter, yields false.
			if (url.startsWith(ApiClient.paySuccessUrl)) {
				UrlQuerySanitizer query = new UrlQuerySanitizer(url);
				String result = new String(Base64.decode(query.getValue("result"), Base64.DEFAULT));
				String code = query.getValue("code");
				// The code parameter must equal the MD5 of the Base64-decoded result plus signKey;
				// on a mismatch nothing is decrypted and the result stays false.
				String validate = PayActivity.md5(result + signKey);
				if (validate.equals(code)) {
					result = TripleDesCipher.decrypt(result);
					JSONObject json = new JSONObject(result);
					if (json.getString("Status").equals("success")) {
						String product = json.getString("product");
						// Only level purchases are saved locally, keyed by TradeNo and stamped
						// with the current time; other buy types still report success.
						if (json.getString("BuyType").equals("level")){
							String tradeNo = json.getString("TradeNo");
							String type = json.getString("Type");
							LocalOrderStore store = new LocalOrderStore(this);
							store.save(tradeNo, product, "", System.currentTimeMillis(), type);
						}
						success = true;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return success;
	}

	private String buildParams(String goodsId) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Colons become dashes, so aa:bb:cc becomes aa-bb-cc.
		String deviceId = config.getDeviceId().replace(":", "-");
		params.add(new BasicNameValuePair("mcode", deviceId));
		params.add(new BasicNameValuePair("code", goodsId));
		String lang = Locale.getDefault().getLanguage();
		params.add(new BasicNameValuePair("lang", lang));
		String channel = ConfigValue.getValue();
		params.add(new BasicNameValuePair("channel", channel));
		// Joins the pairs as mcode=...&code=...&lang=...&channel=..., percent-encoding each value
		// as UTF-8.
		String paramString = URLEncodedUtils.format(params, "utf-8");
		return paramString;
	}

	/**
	 * Set by PayWebViewClient after a verified payment and read by PayCancelClickListener to
	 * choose the result code.
	 */
	boolean paid = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = ResourceManager.getInstance();
		setContentView(R.layout.enjoy_pay_activity);
		paid = false;
		initWebView();
		initButtons();

	}

}
