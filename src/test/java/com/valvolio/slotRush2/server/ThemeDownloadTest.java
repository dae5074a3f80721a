/*
 * Drives the game against the local game server to download theme 101 from the level list. The
 * first tap is made with the server stopped, and the second after restarting it on the same port,
 * which reaches the slot scene loaded from the downloaded folder. A sync thread then uploads the
 * recorded click. The test reads the server's private clicks map by reflection until the count
 * arrives, then waits for the local click log to empty.
 */
package com.valvolio.slotRush2.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.database.LevelClickLogStore;
import com.valvolio.slotRush2.database.ThemeStore;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.MainScene;

import gameserver.GameServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A theme downloaded from the level list (a failed download first), loaded from its folder, its click counted and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadTest {

	@Test
	public void aFailedDownloadLeavesTheThemeThenItDownloadsStartsAndItsClickIsUploaded() throws Exception {
		Game game = new Game();
		MainScene main = BootSyncTest.login(game);
		LevelButton theme = null;
		for (LevelButton b : Game.find(main, LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals("101"))
				theme = b;
		ThemeStore themes = new ThemeStore(game.activity);

		// The port is read before stopping so the server comes back at the address the game
		// already uses. A fresh port would leave the second tap failing too.
		int port = new URL(System.getProperty("slot.server")).getPort();
		GameServer.stop();
		game.tap(theme);
		game.until(() -> game.activity.getString(R.string.level_download_failed).equals(Game.lastToast()), 10000);
		game.waitFor(MainScene.class);
		// The theme row's max score stays 0 after the failed download and reads 1 after the
		// successful one, which is how the test tells the two outcomes apart.
		assertEquals(0, themes.getByThemeId("101").getMaxScore());

		GameServer.start(port);
		game.tap(theme);
		GameScene slot = game.waitFor(GameScene.class);
		assertEquals(game.activity.getString(R.string.level_download_complete), Game.lastToast());
		assertEquals("level_res_101.xml", slot.assetFolder);
		assertEquals(1, themes.getByThemeId("101").getMaxScore());
		assertTrue(new File(StoragePaths.getLevelThemePath("101"), "level_res_101.xml").length() > 0);
		assertEquals(1, new LevelClickLogStore(game.activity).getAll().get(0).getClicked());

		new ServerSyncThread().start();
		// clicks is a private static field, so setAccessible is needed and get(null) reads the
		// static value.
		Field clicks = GameServer.class.getDeclaredField("clicks");
		clicks.setAccessible(true);
		game.until(() -> {
			try {
				// Comparing from Integer.valueOf(1) treats a missing key, which gives null, as not
				// yet uploaded instead of throwing.
				return Integer.valueOf(1).equals(((Map<?, ?>) clicks.get(null)).get("101"));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}, 10000);
		// An empty local log shows the sync deleted the click once the server took it.
		game.until(() -> new LevelClickLogStore(game.activity).getAll().isEmpty(), 5000);
	}
}
