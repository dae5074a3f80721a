/*
 * fiftiethSpin logs in, opens built-in theme assets_1, sets the spin count to 49 so the next tap
 * is the 50th spin, and waits for the payment scene it brings up. The test installs the Play Store
 * before the game starts and marks the next purchase paid. It then buys the sale and checks that
 * coins, one gem and one of each prop arrive locally and in the server's record, that the server
 * counts the sale as sold once, and that going back returns to the slot.
 */
package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;

import com.android.vending.billing.InAppBillingService;
import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.game.Slot;
import com.valvolio.slotRush2.menu.invite.PaymentScene;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flash sale offered on the 50th spin: 200,000 coins, a gem and one of each prop for $1, through Google Play. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

	/**
	 * Shared with the test run without Play, so it only reaches the sale and leaves the purchase
	 * to the caller.
	 */
	static PaymentScene fiftiethSpin(Game game) throws Exception {
		MainScene main = game.login();
		game.tap(UnlockThemeTest.cell(main, "assets_1"));
		GameScene slot = game.waitFor(GameScene.class);
		game.run(1500);
		Slot.noSpecialSymbols(slot.reelGroup);
		// 49 spins played before
		game.player().setSpinCount(49);
		game.tap(slot.spinButton);
		PaymentScene sale = game.waitFor(PaymentScene.class);
		game.run(1000);
		return sale;
	}

	@Test
	public void fiftiethSpinSellsTheFlashSaleCreditedAlikeOnBothSides() throws Exception {
		Shop.installPlayStore();
		Game game = new Game();
		PaymentScene sale = fiftiethSpin(game);
		String user = game.player().getUserId();
		long coins = game.player().getCoins(), gems = game.player().getCredits();
		// Server coins are read apart from local coins so the server side is checked against its
		// own starting value.
		long serverCoins = Game.post("MyInfo", new JSONObject().put("UserID", user)).getLong("Currency");

		// Set before tapping pay, otherwise the purchase answer comes back unpaid.
		InAppBillingService.setNextPurchasePaid(true);
		game.tap(Game.first(sale, "com.valvolio.slotRush2.menu.invite.PayButton"));
		Shop.answerPurchase(game);
		assertEquals(coins + 200000, game.player().getCoins());
		assertEquals(gems + 1, game.player().getCredits());
		// Item slots 3, 4 and 5 are matched against PropsX2, PropsX3 and PropsX5 on the server
		// below.
		assertEquals("1 1 1", game.player().getItemCount(3) + " " + game.player().getItemCount(4) + " " + game.player().getItemCount(5));
		JSONObject info = Shop.reported(game);
		assertEquals(serverCoins + 200000, info.getLong("Currency"));
		assertEquals(gems + 1, info.getLong("Diamond"));
		assertEquals("1 1 1", info.getInt("PropsX2") + " " + info.getInt("PropsX3") + " " + info.getInt("PropsX5"));
		// the sale is sold once
		assertEquals(1, Game.post("QueryBSN", new JSONObject().put("UserID", user).put("Type", "Seckill")).getInt("Seckill"));

		// closed, the game goes on
		game.back();
		game.waitFor(GameScene.class);
	}
}
