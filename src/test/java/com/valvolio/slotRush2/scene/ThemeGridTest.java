/*
 * Exercises MainScene's grid of LevelButtons. Cell 3 is theme "101", which opens a GameScene and
 * becomes the player's theme. Cell 0 is the built-in "assets_1". The test then feeds ThemeManager
 * 23 more themes, each requiring level 99, and returns to the lobby. It pages twice with
 * NextPageButton and taps cell 19. Only that cell gets an animation sprite, and UnlockScene opens.
 */
package com.valvolio.slotRush2.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.menu.UnlockScene;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeGridTest {

	/**
	 * Cells are read again after each lobby return because lobby() may hand back a new MainScene.
	 */
	static List<LevelButton> cells(MainScene main) {
		return Game.find(main, LevelButton.class);
	}

	/** A theme to download, a built-in theme, then paging to the third page, where a locked theme opens the unlock. */
	@Test
	public void themeGridDownloadsOpensAndUnlocksFromTheThirdPage() throws Exception {
		Game game = new Game();
		MainScene main = StartTest.guestLogin(game);
		assertEquals("101", cells(main).get(3).getLevelInfo().getLevelName());
		game.tap(cells(main).get(3));
		game.waitFor(GameScene.class);
		assertEquals("101", game.player().getThemeId());
		assertEquals(1, ThemeManager.getInstance().getTheme("101").getMaxScore());
		game.back();
		main = StartTest.lobby(game);

		game.tap(cells(main).get(0));
		game.waitFor(GameScene.class);
		assertEquals("assets_1", game.player().getThemeId());
		// the server's list grows to 23 more themes, each locked until level 99
		String base = GameServer.start(0);
		JSONArray themes = new JSONArray();
		for (int i = 0; i < 23; i++)
			themes.put(new JSONObject().put("ID", "t" + i).put("Down", base + "Level/t" + i + ".zip").put("Icon", base + "Icon/t" + i + ".png")
					.put("Unlock", 99).put("Version", 1).put("Name", "T" + i).put("Diamond", 1).put("MinGold", 0).put("MaxGold", 1999999999)
					.put("MinOdds", 1).put("MaxOdds", 2000).put("Odds", "5,25,15,3,1").put("First", "18,52,105,183,286,417,578,771,1000")
					.put("Win3Coin", "1,1,1,1,1,1,1,1,1").put("Win4Coin", "2,2,2,2,2,2,2,2,2").put("Win5Coin", "3,3,3,3,3,3,3,3,3"));
		// The themes reach the grid only after going back, when the lobby is rebuilt.
		ThemeManager.getInstance().updateThemes(themes, new JSONArray());
		game.back();
		main = StartTest.lobby(game);

		List<LevelButton> cells = cells(main);
		// 28 cells are the 5 the grid showed before plus the 23 added themes.
		assertEquals(28, cells.size());
		PressableButton next = Game.find(main, PressableButton.class).stream()
				.filter(b -> b.getClass().getSimpleName().equals("NextPageButton")).findFirst().get();
		game.tap(next);
		game.run(1000);
		game.tap(next);
		game.run(1000);
		// the row's first three cells lie under the coin bar's placeholder "+" button, an older touch area
		game.tap(cells.get(19));
		// Only the tapped cell animates. Cell 27, also a new locked theme, stays without an
		// animSprite.
		assertNotNull(cells.get(19).animSprite);
		assertNull(cells.get(27).animSprite);
		game.waitFor(UnlockScene.class);
	}
}
