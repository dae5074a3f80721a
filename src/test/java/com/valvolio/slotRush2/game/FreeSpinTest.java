package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Three bonus symbols give 5 free spins; a free spin takes no bet and reports the total bet as E. */
@RunWith(RobolectricTestRunner.class)
public class FreeSpinTest {

	@Test
	public void threeBonusSymbolsGiveUnpaidSpins() throws Exception {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		// every cell draws from the special symbols 9-11; from seed 1 the reels show three bonus symbols (11), two scatters, no line
		Slot.odds(scene.reelGroup, scene.reelGroup.level.getFirstRanges(), 100, 100, 100, 100, 100);
		org.andengine.d.g.a.RANDOM.setSeed(1);
		game.tap(scene.spinButton);
		game.until(() -> scene.reelGroup.resultPending, 20000);
		assertEquals(5, scene.reelGroup.pendingSpins);
		game.run(2500);

		long coins = game.player().getCoins();
		game.tap(scene.spinButton);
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
