package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;

import com.android.vending.billing.InAppBillingService;
import com.pay.geeksoftpay.utils.PayData;
import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coin pack bought through Google Play; the Play stand-in answers unpaid until the test sets it paid. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayBuyTest {

	@Test
	public void coinPackIsCreditedRecordedAndReportedOnlyWhenPaid() throws Exception {
		Shop.installPlayStore();
		Game game = new Game();
		MainScene main = game.login();
		game.tap(Game.find(main, ModeButton.class).get(0));
		ShopScene shop = game.waitFor(ShopScene.class);
		game.run(1000);
		long coins = game.player().getCoins();
		game.tap((org.andengine.c.c_2) Game.find(shop, Class.forName("com.valvolio.slotRush2.scene.bonus.CoinPackItem")).get(1));

		game.tap(shop.itemPanel.purchaseButton);
		Shop.answerPurchase(game);
		assertEquals(game.activity.getString(R.string.FailedBilling), Game.lastToast());
		assertEquals(coins, game.player().getCoins());

		InAppBillingService.setNextPurchasePaid(true);
		game.tap(shop.itemPanel.purchaseButton);
		Shop.answerPurchase(game);
		// google_coin_2: 45,000 coins and a 10 % bonus
		assertEquals(coins + 49500, game.player().getCoins());
		JSONObject info = Game.post("MyInfo", new JSONObject().put("UserID", game.player().getUserId()));
		assertEquals(1, info.getInt("Bought"));
		assertEquals(coins + 49500, info.getLong("Currency"));
		// the pay server refuses the report (no verified key), so it is queued with what was bought
		JSONArray queued = PayData.getDataArray(game.activity);
		assertEquals(1, queued.length());
		assertEquals("google_coin_2", queued.getJSONObject(0).getString("ItemName"));
		assertEquals(1.99, queued.getJSONObject(0).getDouble("Total"), 0.001);
	}
}
