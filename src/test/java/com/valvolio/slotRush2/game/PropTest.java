package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.database.RoundLogStore;
import com.valvolio.slotRush2.menu.invite.BonusGiftScene;
import com.valvolio.slotRush2.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An x2 prop picked in the side panel doubles the next win, is used up, and is deselected when the panel opens again. */
@RunWith(RobolectricTestRunner.class)
public class PropTest {

	@Test
	public void x2PropDoublesTheWinAndIsUsedUp() throws Exception {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		game.player().setItemCount(3, 1);
		Slot.allZero(scene.reelGroup);
		game.tap(Slot.named(scene, "ChoiceSprite", 0));
		game.run(500);
		game.tap(Slot.named(scene, "RewardItemSprite", 2));
		assertEquals(2, scene.bigWinController.getSelectedValue());
		game.tap(Slot.named(scene, "ChoiceSprite", 1));
		game.run(500);

		game.tap(scene.spinButton);
		assertEquals(0, game.player().getItemCount(3));
		RoundLogStore log = new RoundLogStore(game.activity);
		game.until(() -> SpinTest.rounds(log) == 1, 20000);
		// 25 lines of five symbol-0s at 150 each, bet 1, doubled
		assertEquals(25 * 150 * 2, scene.reelGroup.winAmount);

		// the spin closed the panel on its bottom row and used the x2 up: opened again, the panel deselects it
		game.waitFor(BonusGiftScene.class);
		game.back();
		game.until(() -> game.scene() == scene && !scene.hud.busy, 15000);
		game.tap(Slot.named(scene, "ChoiceSprite", 0));
		assertEquals(1, scene.bigWinController.getSelectedValue());
	}
}
