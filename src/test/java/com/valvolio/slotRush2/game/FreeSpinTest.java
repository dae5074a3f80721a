package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B7: three bonus symbols give 5 free spins; a free spin takes no bet and reports the total bet as E. */
@RunWith(RobolectricTestRunner.class)
public class FreeSpinTest {

	@Test
	public void threeBonusSymbolsGiveUnpaidSpins() throws Exception {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		game.tap(scene.paytable);
		// the reels stop on three bonus symbols (11) and no line: reel 1 holds 0-2, reel 2 holds 3-5
		System.arraycopy(new int[] { 0, 3, 6, 11, 4, 1, 4, 7, 0, 11, 2, 5, 8, 11, 3 }, 0, Slot.symbols(scene.reelGroup), 0, 15);
		game.until(() -> scene.reelGroup.resultPending, 20000);
		assertEquals(5, scene.reelGroup.pendingSpins);
		game.run(2500);

		long coins = game.player().getCoins();
		game.tap(scene.paytable);
		assertTrue(scene.reelGroup.running);
		assertEquals(coins, game.player().getCoins());
		// the paid spin's bet and the free spin's E reach the server; later free spins may follow at once
		game.until(() -> experience(game) == 25 + 25, 15000);
	}

	static long experience(Game game) {
		try {
			return ApiClient.myInfo(game.player().getUserId()).getLong("Experience");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
