/*
 * Checks that a player with no coins lands on the prize board after Start and that its button pays
 * the first day's card on both the client and the server.
 */
package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.daily.PrizeScene;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The day's prize board shows on entering the lobby with no coins; its button claims the day's card. */
@RunWith(RobolectricTestRunner.class)
public class DailyPrizeTest {

	@Test
	public void brokePlayerClaimsTheFirstDaysGold() throws Exception {
		Game game = new Game();
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		// The account has spent all its coins on gems earlier.
		String id = Game.post("Login", new JSONObject().put("MCode", "x").put("Type", "guest")
				.put("Account", ResourceManager.getInstance().getDeviceId()).put("UserName", "guest")).getString("UserID");
		// This runs on the server after the lobby is up but before Start is tapped, so the login
		// that follows reads a zero balance, as the assertion after PrizeScene shows.
		Game.post("Gold2Diamond", new JSONObject().put("UserID", id).put("Diamond", 1));
		game.run(4000);
		game.tap(Game.first(lobby, "com.valvolio.slotRush2.scene.StartButton"));
		PrizeScene prize = game.waitFor(PrizeScene.class);
		game.run(1500);
		assertEquals(0, game.player().getCoins());

		game.tap(Game.first(prize, "com.valvolio.slotRush2.menu.daily.PrizeButton"));
		game.waitFor(MainScene.class);
		game.run(500);
		// Both counts agree at 1000, from 0 before the claim; the server's Today of 1 records the
		// first day as claimed.
		assertEquals(1000, game.player().getCoins());
		assertEquals(1000, Rewards.server(game).getLong("Currency"));
		assertEquals(1, Rewards.server(game).getInt("Today"));
		// The claim leaves MainScene.showIntro false.
		assertEquals(false, MainScene.showIntro);
	}
}
