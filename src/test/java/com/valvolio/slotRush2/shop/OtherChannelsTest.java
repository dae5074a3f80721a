/*
 * Writes four pay types into the geeksoftpay preferences and registers a binding for the Alipay
 * service intent before the game starts, then checks that four channels were set up. With
 * "alifast" saved as the chosen pay, loading an order string must bind and later release the
 * service. With "alipalweb" saved, loading a server URL starts PayActivity, whose web view shows
 * that URL, and a closePayActivity broadcast finishes that page.
 */
package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.AlixPayService;
import com.pay.geeksoftpay.PayActivity;
import com.pay.geeksoftpay.PaymentManager;
import com.pay.geeksoftpay.utils.GeekTools;
import com.valvolio.slotRush2.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channels set up when the pay types name them (Alipay, web, Amazon, PayPal); Alipay's service, the web page and its close broadcast. */
@RunWith(RobolectricTestRunner.class)
public class OtherChannelsTest {

	@Test
	public void alipayIsBoundAndReleasedAndThePayPageClosesOnBroadcast() throws Exception {
		// commit writes synchronously, so the value is in place before new Game() reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("geeksoftpay", Context.MODE_PRIVATE).edit()
				.putString("paytypes", "alipaysdk,web,amazon,paypalsdk").commit();
		Intent alipay = new Intent("com.alipay.android.app.IAlixPay").setPackage("com.alipay.android.app");
		// Robolectric hands this binder to any bindService call with the matching intent, so the
		// channel gets a working service.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(alipay,
				new ComponentName("com.alipay.android.app", AlixPayService.class.getName()),
				Robolectric.setupService(AlixPayService.class).onBind(alipay));
		Game game = new Game();
		PaymentManager pay = PaymentManager.getInstance(game.activity);
		assertEquals(4, pay.channels.size());

		GeekTools.saveAllpay(game.activity, "alifast");
		pay.getChannel().loadUrl("partner=1&out_trade_no=t1");
		// A non-empty unbound list shows the channel both bound the service and released it.
		game.until(() -> !shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty(), 5000);

		GeekTools.saveAllpay(game.activity, "alipalweb");
		String url = System.getProperty("slot.server") + "Store/PaySuccess";
		pay.getChannel().loadUrl(url);
		Intent started = shadowOf(game.activity).getNextStartedActivity();
		// Building from the started intent gives the activity the same extras the channel sent.
		PayActivity page = Robolectric.buildActivity(PayActivity.class, started).setup().get();
		assertEquals(url, shadowOf(PayActivity.webView).getLastLoadedUrl());
		game.activity.sendBroadcast(new Intent("closePayActivity"));
		// Running 300 ms lets the broadcast reach the page's receiver.
		game.run(300);
		assertTrue(page.isFinishing());
	}
}
