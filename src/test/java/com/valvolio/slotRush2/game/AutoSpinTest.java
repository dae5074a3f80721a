package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pack of 10 auto spins from the side panel runs paid spins one after another; the spin button stops it. */
@RunWith(RobolectricTestRunner.class)
public class AutoSpinTest {

	@Test
	public void autoSpinsRunUntilStopped() throws Exception {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		Slot.noSpecialSymbols(scene.reelGroup);
		game.tap(Slot.named(scene, "ChoiceSprite", 1));
		game.run(500);
		game.tap(Slot.named(scene, "BonusItemSprite", 0));
		assertTrue(scene.reelGroup.autoSpin);
		game.until(() -> game.player().getSpinCount() == 2, 30000);
		assertEquals(9, scene.reelGroup.freeSpinCount);

		game.tap(scene.spinButton);
		assertFalse(scene.reelGroup.autoSpin);
		int spins = game.player().getSpinCount();
		// the spin under way ends; none starts after the stop, not even past the 2.5 s pause between auto spins
		game.until(() -> !scene.reelGroup.running, 10000);
		game.run(3000);
		assertEquals(spins, game.player().getSpinCount());
		assertFalse(scene.reelGroup.running);
	}
}
