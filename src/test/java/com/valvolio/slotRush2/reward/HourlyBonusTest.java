package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.bonus.BonusScene;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.scene.MainScene;
import com.valvolio.slotRush2.server.UserSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hourly bonus panel on the lobby; its countdown, a refused claim and its retry, and the next profile fetch. */
@RunWith(RobolectricTestRunner.class)
public class HourlyBonusTest {

	@Test
	public void claimCountdownExpiryRefusedClaimAndRefetch() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		PlayerData player = game.player();
		BonusScene panel = Game.find(main, BonusScene.class).get(0);
		assertTrue(player.isBonusReady());
		long coins = player.getCoins();

		game.tap(panel);
		game.until(() -> player.getCoins() == coins + 1000, 5000);
		assertEquals(coins + 1000, Rewards.server(game).getLong("Currency"));
		assertFalse(player.isBonusReady());
		game.run(2500);
		assertTrue(player.getBonusCountdown() < 3600000);

		game.tap(panel);
		assertEquals("You have already claimed this bonus.", Game.lastToast());

		// The local countdown runs out before the server's hour: the claim button comes back and the server refuses.
		player.setBonusCountdown(1000);
		game.until(player::isBonusReady, 4000);
		game.run(500);
		game.tap(panel);
		game.run(1500);
		assertEquals(coins + 1000, player.getCoins());
		assertEquals(coins + 1000, Rewards.server(game).getLong("Currency"));
		// A refused claim can be tried again: the retry reaches the server, which refuses it again.
		int toasts = ShadowToast.shownToastCount();
		game.tap(panel);
		game.until(() -> ShadowToast.shownToastCount() > toasts, 3000);

		// The next profile fetch takes the server's countdown and clears the stale ready flag.
		new UserSync("guest").fetchUserInfo();
		assertFalse(player.isBonusReady());
		assertTrue(player.getBonusCountdown() > 3500000);
	}
}
