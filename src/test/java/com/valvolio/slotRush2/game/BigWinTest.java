/*
 * Plays one spin on reels forced to pay on every line and waits for the big-win frame's share
 * button. It then checks that tapping the button hands the Facebook platform an image file that
 * exists.
 */
package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertTrue;

import cn.sharesdk.framework.ShareSDK;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.scene.GameScene;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A win of five times the bet or more is a big win; its frame's button shares a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class BigWinTest {

	@Test
	public void bigWinSharesAScreenshot() throws Exception {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		long coins = game.player().getCoins();
		Slot.allZero(scene.reelGroup);
		game.tap(scene.spinButton);
		game.until(() -> !Game.find(scene.reelGroup, ShareButton.class).isEmpty(), 20000);
		game.run(1000);
		// The starting bet is 25 lines at 1, and 25 lines at 150 each pay 3750, so coins end at
		// least 3725 above the start.
		assertTrue(game.player().getCoins() >= coins - 25 + 25 * 150);
		game.tap(Game.find(scene.reelGroup, ShareButton.class).get(0));
		game.run(500);
		String image = ShareSDK.getPlatform(game.activity, "Facebook").lastShared.imagePath;
		assertTrue(new File(image).isFile());
	}
}
