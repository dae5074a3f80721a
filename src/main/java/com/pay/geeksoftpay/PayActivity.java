/*
 * Hosts the payment screen. It shows the layout, prepares a non-cancelable loading dialog, finds
 * the WebView, and asks the channel chosen by PaymentManager to load. It then listens for a
 * "closePayActivity" broadcast that finishes it. The WebView and dialog are public static fields,
 * so they hold the views of the most recently created activity.
 */
package com.pay.geeksoftpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class PayActivity extends Activity {

	public static WebView webView;
	public static String payUrl = "";
	private PaymentManager paymentManager;
	private PaymentChannel paymentChannel;
	public static Dialog loadingDialog;
	private CloseReceiver closeReceiver;
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);
		paymentManager = PaymentManager.getInstance(this);
		paymentChannel = paymentManager.getChannel();
		paymentChannel.loadUrl("");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay_activity_layout);

		loadingDialog = new Dialog(this,R.style.dialog);  
		View v = View.inflate(this, R.layout.activity_dialog, null);
		loadingDialog.setCancelable(false);//设置点击边缘不消失
		loadingDialog.setContentView(v);

		// Runs after setContentView so that findViewById can find R.id.webView in the inflated
		// layout.
		initWebView();
		closeReceiver = new CloseReceiver(this);
		IntentFilter filter = new IntentFilter();  
		filter.addAction("closePayActivity");  
		registerReceiver(closeReceiver,filter);  
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate: each created activity registers one
		// receiver and removes it here.
		unregisterReceiver(closeReceiver);  
	}


}
