package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.menu.UnlockScene;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.MainScene;
import com.valvolio.slotRush2.scene.StartTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

/** A theme locked until level 30 unlocked early for 20 gems (UnlockLevel), a built-in one for 9; a player with 5 is sent to the gem shop. */
@RunWith(RobolectricTestRunner.class)
public class UnlockThemeTest {
	static final String MENU = "com.valvolio.slotRush2.menu.";

	static LevelButton cell(MainScene main, String theme) {
		for (LevelButton b : Game.find(main, LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals(theme))
				return b;
		throw new AssertionError(theme);
	}

	static UnlockScene askUnlock(Game game, MainScene main, String theme) {
		game.tap(cell(main, theme));
		UnlockScene unlock = game.waitFor(UnlockScene.class);
		game.run(500);
		game.tap(Game.first(unlock, MENU + "UnlockButton"));
		return unlock;
	}

	@Test
	public void tooFewGemsLeadToTheGemShopWhereCoinsBuyEnoughToUnlock() throws Exception {
		// the server's gift on start: 240,000 coins, 250,000 in all
		GameServer.start(0);
		GameServer.addAction(240000, "Gift", "240000 coins for you");
		Game game = new Game();
		MainScene main = game.login();
		game.until(() -> game.player().getCoins() == 250000, 10000);
		String user = game.player().getUserId();

		UnlockScene unlock = askUnlock(game, main, "102");
		// 601: the dialog turns into one that offers the gem shop
		Class<?> toShop = Class.forName(MENU + "WatchAdButton");
		game.until(() -> !Game.find(unlock, toShop).isEmpty(), 5000);
		assertEquals(5, game.player().getCredits());
		game.tap(Game.first(unlock, MENU + "WatchAdButton"));
		ShopScene shop = game.waitFor(ShopScene.class);
		game.run(1000);
		for (int i = 0; i < 24; i++)
			game.tap(Game.first(shop, CoinsForGemsTest.PAGE + "BuyButton"));
		game.tap(Game.first(shop, CoinsForGemsTest.PAGE + "ConfirmButton"));
		// the exchange closes the shop
		game.until(() -> game.player().getCredits() == 29 && game.scene() == main, 5000);

		askUnlock(game, main, "102");
		game.until(() -> game.player().getCredits() == 9, 5000);
		JSONObject info = Game.post("MyInfo", new JSONObject().put("UserID", user));
		assertEquals(9, info.getInt("Diamond"));
		assertEquals(10000, info.getLong("Currency"));
		// the theme opens, and stays owned
		game.waitFor(GameScene.class);
		assertEquals("102", game.player().getThemeId());
		assertTrue(ThemeManager.getInstance().getTheme("102").isBonus());

		// the built-in theme locked below level 5 costs 9 gems once, then its cell opens it
		game.back();
		askUnlock(game, StartTest.lobby(game), "assets_2");
		game.until(() -> game.player().getCredits() == 0 && game.scene() instanceof GameScene, 5000);
		game.back();
		game.tap(cell(StartTest.lobby(game), "assets_2"));
		game.waitFor(GameScene.class);
		assertEquals("assets_2", game.player().getThemeId());
		assertEquals(0, game.player().getCredits());
	}
}
