package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.menu.UnlockScene;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

/** E5: a theme locked until level 30 unlocked early for 20 gems (UnlockLevel); a player with 5 is sent to the gem shop. */
@RunWith(RobolectricTestRunner.class)
public class UnlockThemeTest {
	static final String MENU = "com.valvolio.slotRush2.menu.";

	static LevelButton cell(MainScene main, String theme) {
		for (LevelButton b : Game.find(main, LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals(theme))
				return b;
		throw new AssertionError(theme);
	}

	static UnlockScene askUnlock(Game game, MainScene main) {
		game.tap(cell(main, "102"));
		UnlockScene unlock = game.waitFor(UnlockScene.class);
		game.run(500);
		game.tap(Game.first(unlock, MENU + "UnlockButton"));
		return unlock;
	}

	@Test
	public void tooFewGemsLeadToTheGemShopWhereCoinsBuyEnoughToUnlock() throws Exception {
		// the server's gift on start: 190,000 coins, 200,000 in all
		GameServer.start(0);
		GameServer.addAction(190000, "Gift", "190000 coins for you");
		Game game = new Game();
		MainScene main = game.login();
		game.until(() -> game.player().getCoins() == 200000, 10000);
		String user = game.player().getUserId();

		UnlockScene unlock = askUnlock(game, main);
		// 601: the dialog turns into one that offers the gem shop
		Class<?> toShop = Class.forName(MENU + "WatchAdButton");
		game.until(() -> !Game.find(unlock, toShop).isEmpty(), 5000);
		assertEquals(5, game.player().getCredits());
		game.tap(Game.first(unlock, MENU + "WatchAdButton"));
		ShopScene shop = game.waitFor(ShopScene.class);
		game.run(1000);
		for (int i = 0; i < 15; i++)
			game.tap(Game.first(shop, CoinsForGemsTest.PAGE + "BuyButton"));
		game.tap(Game.first(shop, CoinsForGemsTest.PAGE + "ConfirmButton"));
		// the exchange closes the shop
		game.until(() -> game.player().getCredits() == 20 && game.scene() == main, 5000);

		askUnlock(game, main);
		game.until(() -> game.player().getCredits() == 0, 5000);
		JSONObject info = Game.post("MyInfo", new JSONObject().put("UserID", user));
		assertEquals(0, info.getInt("Diamond"));
		assertEquals(50000, info.getLong("Currency"));
		// the theme opens, and stays owned
		game.waitFor(GameScene.class);
		assertEquals("102", game.player().getThemeId());
		assertTrue(ThemeManager.getInstance().getTheme("102").isBonus());
	}
}
