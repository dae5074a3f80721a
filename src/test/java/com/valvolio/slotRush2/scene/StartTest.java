package com.valvolio.slotRush2.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void guestPlaysIntoTheLobby() {
		Game game = new Game();
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap(Game.find(lobby, StartButton.class).get(0));
		game.waitFor(MainScene.class);
		assertEquals("guest", game.player().getUserName());
		assertTrue(game.player().getCoins() > 0);
	}
}
