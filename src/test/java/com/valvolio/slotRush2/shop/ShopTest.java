package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.scene.MainScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coins' "+" opens the shop on its coin packs; the tabs switch to the props and the gem exchange. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void plusOnCoinsOpensTheShopAndTabsSwitchPanels() {
		Game game = new Game();
		MainScene main = game.login();
		game.tap(Game.find(main, ModeButton.class).get(0));
		ShopScene shop = game.waitFor(ShopScene.class);
		game.run(1000);
		assertNotNull(shop.itemPanel.p());
		game.tap(shop.tabMiddle);
		game.run(500);
		assertNotNull(shop.coinPanel.p());
		assertNull(shop.itemPanel.p());
		game.tap(shop.tabRight);
		game.run(500);
		assertNotNull(shop.gemPanel.p());
		assertNull(shop.coinPanel.p());
	}
}
