package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.menu.invite.PaymentScene;
import com.valvolio.slotRush2.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flash sale without Google Play: it is still offered, its button starts no purchase, and the game goes on. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleWithoutPlayTest {

	@Test
	public void saleButtonStartsNothingAndTheGameGoesOn() throws Exception {
		Game game = new Game();
		PaymentScene sale = FlashSaleTest.fiftiethSpin(game);
		long coins = game.player().getCoins();
		game.tap(Game.first(sale, "com.valvolio.slotRush2.menu.invite.PayButton"));
		game.run(500);
		assertEquals(coins, game.player().getCoins());
		game.back();
		game.waitFor(GameScene.class);
		// the engine still runs: the next spin stops
		game.tap(game.waitFor(GameScene.class).spinButton);
		game.until(() -> game.player().getSpinCount() == 51 && !game.waitFor(GameScene.class).reelGroup.running, 15000);
	}
}
