/*
 * Seeds two queued order reports under "paydata", installs the Play Store, and runs the game for
 * three seconds. Billing must be enabled, with GoogleBilling as the first channel. The server's
 * request log must show the key check with the placeholder key and one trade request per queued
 * report. Because the pay server refuses them all, no status or key is saved and the queue is left
 * exactly as seeded.
 */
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

import gameserver.GameServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Payment set-up at start: the key check refused, the Google channel bound, queued order reports resent and kept. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSetupTest {

	@Test
	public void startBindsGoogleKeepsKeyUnverifiedAndResendsQueuedReports() throws Exception {
		// Two reports with different trade numbers and totals let each resend be matched on its
		// own.
		JSONArray queued = new JSONArray().put(new JSONObject().put("TradeNo", "t1").put("Total", 0.99))
				.put(new JSONObject().put("TradeNo", "t2").put("Total", 1.99));
		RuntimeEnvironment.getApplication().getSharedPreferences("geeksoftpay", Context.MODE_PRIVATE).edit()
				.putString("paydata", queued.toString()).commit();
		Shop.installPlayStore();
		Game game = new Game();
		game.run(3000);

		assertTrue(PayConfig.billingEnabled);
		assertTrue(PaymentManager.getInstance(game.activity).channels.get(0) instanceof GoogleBilling);
		// the key check and both queued reports reached the pay server, which refuses them: nothing saved, both kept
		assertTrue(GameServer.payRequests.contains("/Pay/Verify {\"ApiKey\":\"YOUR_PAY_APP_ID\"}"));
		// Each log entry is the path followed by the body, which matches only if the game sends
		// the queued JSON with the same text and key order.
		assertTrue(GameServer.payRequests.contains("/Pay/Trade " + queued.getJSONObject(0)));
		assertTrue(GameServer.payRequests.contains("/Pay/Trade " + queued.getJSONObject(1)));
		assertNull(GeekTools.getStatus(game.activity));
		assertNull(GeekTools.getApiKey(game.activity));
		// Whole-string equality checks both the contents and the order of the kept queue.
		assertEquals(queued.toString(), PayData.getDataArray(game.activity).toString());
	}
}
