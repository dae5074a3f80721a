package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.database.RoundLogStore;
import com.valvolio.slotRush2.model.ReelGrid;
import com.valvolio.slotRush2.scene.GameScene;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A spin takes the bet, stops the reels, pays what the lines bet on win, reports OneGame and logs the round. */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {

	@Test
	public void spinTakesBetPaysWinSendsAndLogsTheRound() throws Exception {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		Slot.noSpecialSymbols(scene.reelGroup);
		ConfirmButton max = Game.find(scene, ConfirmButton.class).get(0);

		// the server refuses a bet above what it holds for the player: the bet comes back, all five reels stop
		game.player().setCoins(50000);
		game.tap(max);
		assertEquals(50000, scene.hud.getTotalBet());
		game.tap(scene.spinButton);
		assertEquals(50000, game.player().getBetProgress());
		assertTrue(game.player().getCoins() < 50000);
		game.until(() -> game.player().getCoins() >= 50000, 15000);
		Set<Integer> stopped = new HashSet<Integer>();
		for (ClickableSprite cell : Game.find(scene.reelGroup, ClickableSprite.class))
			if (((ReelGrid) cell.I()).isSpinning())
				stopped.add(((ReelGrid) cell.I()).getCols());
		assertEquals(5, stopped.size());

		// back to 1 line at bet 1; the spin goes through
		game.tap(max);
		assertEquals(1, scene.hud.getTotalBet());
		long spent = game.player().getBetProgress();
		long coins = game.player().getCoins();
		game.tap(scene.spinButton);
		assertEquals(spent + 1, game.player().getBetProgress());
		RoundLogStore log = new RoundLogStore(game.activity);
		game.until(() -> rounds(log) == 1, 20000);
		int win = scene.reelGroup.winAmount;
		assertTrue(game.player().getCoins() >= coins - 1 + win);

		Cursor c = log.getAll();
		c.moveToFirst();
		assertEquals(1, c.getInt(c.getColumnIndex("bet_line")));
		assertEquals(win, c.getLong(c.getColumnIndex("win_gold")));
		c.close();

		JSONObject server = ApiClient.myInfo(game.player().getUserId());
		assertEquals(1, server.getLong("Experience"));
		assertFalse(scene.reelGroup.running);
		// a low bet lowers the odds of reels 2 and 3 for that spin only; the theme's own stay
		assertEquals(25f, Slot.get(scene.reelGroup, "columnRange2"));
	}

	static int rounds(RoundLogStore log) {
		Cursor c = log.getAll();
		int n = c.getCount();
		c.close();
		return n;
	}
}
