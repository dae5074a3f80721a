/*
 * Sets the player's points just short of level 2, so that one 25-coin spin crosses it, then checks
 * the coins after the level-up scene.
 */
package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.menu.LevelIntroScene;
import com.valvolio.slotRush2.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The spin whose bet carries the points over level 1 shows the level-up popup and pays the level bonus. */
@RunWith(RobolectricTestRunner.class)
public class LevelUpTest {

	@Test
	public void spinIntoLevel2PaysTheBonus() throws Exception {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		Slot.noSpecialSymbols(scene.reelGroup);
		long points = 0;
		// Steps by 5 to the lowest multiple of 5 where the spin's 25 points reach level 2, so the
		// next spin is the one that levels up.
		while (UpdateHelper.levelForPoints(points + 25) < 2)
			points += 5;
		game.player().setPoints(points);
		long coins = game.player().getCoins();
		game.tap(scene.spinButton);
		game.waitFor(LevelIntroScene.class);
		game.run(1000);
		assertTrue(game.player().getCoins() >= coins - 25 + scene.reelGroup.winAmount + UpdateHelper.levelBonus(2));
	}
}
