package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pay.PayConfig;
import com.pay.geeksoftpay.PaymentManager;
import com.pay.geeksoftpay.google.GoogleBilling;
import com.pay.geeksoftpay.utils.GeekTools;
import com.pay.geeksoftpay.utils.PayData;
import com.valvolio.slotRush2.Game;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E9: payment set-up at start: the key check refused, the Google channel bound, queued order reports resent. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSetupTest {

	@Test
	public void startBindsGoogleKeepsKeyUnverifiedAndResendsQueuedReports() throws Exception {
		JSONArray queued = new JSONArray().put(new JSONObject().put("ApiKey", "key").put("TradeNo", "t1").put("Total", 0.99))
				.put(new JSONObject().put("TradeNo", "t2").put("Total", 1.99));
		RuntimeEnvironment.getApplication().getSharedPreferences("geeksoftpay", Context.MODE_PRIVATE).edit()
				.putString("paydata", queued.toString()).commit();
		Shop.installPlayStore();
		Game game = new Game();
		game.run(3000);

		assertTrue(PayConfig.billingEnabled);
		assertTrue(PaymentManager.getInstance(game.activity).channels.get(0) instanceof GoogleBilling);
		assertNull(GeekTools.getStatus(game.activity));
		assertNull(GeekTools.getApiKey(game.activity));
		// the pay server took t1 and refused t2 (no key): only t2 stays queued
		JSONArray left = PayData.getDataArray(game.activity);
		assertEquals(1, left.length());
		assertEquals("t2", left.getJSONObject(0).getString("TradeNo"));
	}
}
