package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B1: a built-in theme loads from the assets; a downloaded one from its folder after the download. */
@RunWith(RobolectricTestRunner.class)
public class ThemeLoadTest {

	@Test
	public void builtInThenDownloadedThemeLoads() {
		Game game = new Game();
		GameScene builtIn = Slot.enter(game, "assets_1");
		assertEquals("level_res_assets_1.xml", builtIn.assetFolder);
		assertEquals(25, builtIn.hud.getTotalBet());

		game.back();
		game.run(3000);
		// the lobby may greet with a popup first
		while (!(game.scene() instanceof MainScene))
			game.back();
		MainScene main = (MainScene) game.scene();
		for (LevelButton b : Game.find(main, LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals("101"))
				game.tap(b);
		GameScene downloaded = game.waitFor(GameScene.class);
		game.run(1000);
		assertEquals("101", game.player().getThemeId());
		assertEquals("level_res_101.xml", downloaded.assetFolder);
		assertTrue(new File(StoragePaths.getLevelThemePath("101"), "level_res_101.xml").isFile());
	}
}
