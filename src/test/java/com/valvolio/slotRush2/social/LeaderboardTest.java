/*
 * Seeds seven players on the server, logs in with Facebook, opens the global ranking scene and
 * reads its texts in order. Page one must show the local player's summary and six rows led by
 * Player0. The next-page tap must show the last two ranks.
 */
package com.valvolio.slotRush2.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.menu.RankingScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The global leaderboard: six players a page, the player's own rank and coins on top. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

	@Test
	public void leaderboardPagesThroughAllPlayers() throws Exception {
		// Player i wins 1000 × (7 − i), so Player0 gains 7000 and Player6 gains 1000, and the
		// local player, with no win, ranks 8 of 8.
		for (int i = 0; i < 7; i++) {
			String id = Game.post("Login", new JSONObject().put("MCode", "m" + i).put("Account", "p" + i).put("UserName", "Player" + i)).getString("UserID");
			Game.post("WinGames", new JSONObject().put("UserID", id).put("Type", "Normal").put("G", 1000 * (7 - i)));
		}
		Game game = new Game();
		MainScene main = Social.facebookLogin(game);
		game.tap(Game.first(main, "com.valvolio.slotRush2.menu.NewRankingButton"));
		RankingScene board = game.waitFor(RankingScene.class);
		game.run(1500);
		// the summary (name, rank 8 of 8, coins), then the first six rows
		List<String> texts = Game.texts(board);
		assertEquals("Local Player", texts.get(0));
		assertEquals("8", texts.get(1));
		assertEquals("Player0", texts.get(3));
		// 17,000 is Player0's coins after its 7,000 win, printed with a thousands comma.
		assertEquals("17,000", texts.get(4));
		assertTrue(texts.contains("NO. 4"));
		// There are six rows a page, so ranks 1 to 6 are Player0 to Player5, and Player6 waits for
		// page two.
		assertTrue(texts.contains("Player5") && !texts.contains("Player6"));

		game.tap(Game.first(board, "com.valvolio.slotRush2.menu.NextPageButton"));
		game.run(500);
		texts = Game.texts(board);
		// Page two holds rank 7 (Player6) and rank 8 (the local player), and nothing from page
		// one.
		assertTrue(texts.contains("NO. 7") && texts.contains("Player6") && texts.contains("NO. 8"));
		assertTrue(!texts.contains("Player0"));
	}
}
