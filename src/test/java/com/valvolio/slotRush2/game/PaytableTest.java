/*
 * Opens the pay pages from the bet bar, taps next and checks that the page moved, then closes the
 * pages with the pager's back button and returns to the reels.
 */
package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.menu.SlotPagerScene;
import com.valvolio.slotRush2.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay pages open from the bet bar, turn, and close back to the reels. */
@RunWith(RobolectricTestRunner.class)
public class PaytableTest {

	@Test
	public void payPagesTurnAndClose() {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		game.tap(Slot.named(scene, "SlotPagerButton", 0));
		SlotPagerScene pager = game.waitFor(SlotPagerScene.class);
		game.run(500);
		org.andengine.c.a_2 next = (org.andengine.c.a_2) Slot.named(pager, "SlotPagerNextButton", 0), page = (org.andengine.c.a_2) next.p();
		float x = page.r();
		game.tap(next);
		game.run(1000);
		assertTrue(page.r() < x);
		// Index 1 picks the second BackButton in the pager, the one that leads back to the game
		// scene.
		game.tap(Slot.named(pager, "BackButton", 1));
		game.waitFor(GameScene.class);
	}
}
