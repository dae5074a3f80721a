/*
 * Opens the shop through the second mode button and asks for one gem more than the coins can pay
 * for, expecting the fewer-coins toast. It steps the count back down to a single gem and confirms.
 * The player's local totals and the server's MyInfo must then both show 10,000 coins fewer and one
 * gem more.
 */
package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coins exchanged for gems on the shop's gem tab (Gold2Diamond), 10,000 coins a gem. */
@RunWith(RobolectricTestRunner.class)
public class CoinsForGemsTest {
	/**
	 * Package prefix joined with a simple class name for lookups by name.
	 */
	static final String PAGE = "com.valvolio.slotRush2.scene.bonus.";

	@Test
	public void gemsAreBoughtWithCoinsTheyCanPayFor() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		game.tap(Game.find(main, ModeButton.class).get(1));
		ShopScene shop = game.waitFor(ShopScene.class);
		game.run(1000);
		long coins = game.player().getCoins(), gems = game.player().getCredits();

		// This makes coins / 10000 + 1 taps. With 25,000 coins that is three taps, and the third
		// asks for 30,000 coins, which is refused with the toast. The count then stays at 2, and
		// the next loop makes coins / 10000 - 1 sell taps (one here), ending at a single gem.
		for (long i = 0; i <= coins / 10000; i++)
			game.tap(Game.first(shop, PAGE + "BuyButton"));
		assertEquals(game.activity.getString(R.string.fewerCoins), Game.lastToast());
		for (long i = 1; i < coins / 10000; i++)
			game.tap(Game.first(shop, PAGE + "SellButton"));
		game.tap(Game.first(shop, PAGE + "ConfirmButton"));
		game.run(1000);

		assertEquals(coins - 10000, game.player().getCoins());
		assertEquals(gems + 1, game.player().getCredits());
		JSONObject info = Game.post("MyInfo", new JSONObject().put("UserID", game.player().getUserId()));
		assertEquals(coins - 10000, info.getLong("Currency"));
		assertEquals(gems + 1, info.getLong("Diamond"));
	}
}
