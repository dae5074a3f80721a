package com.valvolio.slotRush2.bonus2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a_2;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Three scatters open the bonus game in the mode it draws from the engine's random source (guess gold: picks
 * until three hits in one tier pay that tier; open box: three boxes pay their sum), paid on the server too.
 */
@RunWith(RobolectricTestRunner.class)
public class ScatterBonusTest {

	static Object get(Object o, Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void set(Object o, Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	@Test
	public void bonusGamePaysItsPrizeInEachMode() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		for (LevelButton b : Game.find(main, LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals("assets_1"))
				game.tap(b);
		GameScene scene = game.waitFor(GameScene.class);
		game.run(1500);
		// Every cell draws from the special symbols 9-11; from seed 9 the draw shows four scatters (9) and one bonus symbol.
		for (int i = 1; i <= 5; i++)
			set(scene.reelGroup, scene.reelGroup.getClass(), "columnRange" + i, 100f);
		// from seeds 12345 and 1 the engine's next draw gives mode 0 and mode 1
		long[] modeSeeds = { 12345, 1 };
		for (int mode = 0; mode < 2; mode++) {
			org.andengine.d.g.a.RANDOM.setSeed(9);
			game.tap(scene.spinButton);
			// once the reels stop, nothing draws from the engine's random source till the bonus game draws its mode
			game.until(() -> !scene.reelGroup.running, 20000);
			game.run(300);
			org.andengine.d.g.a.RANDOM.setSeed(modeSeeds[mode]);
			BonusGameScene bonus = game.waitFor(BonusGameScene.class);
			game.run(2000);
			assertEquals(mode, get(bonus, BonusGameScene.class, "mode"));
			long coins = game.player().getCoins();

			List<a_2> tiles = Game.find(bonus, a_2.class);
			tiles.removeIf(e -> !e.getClass().getSimpleName().matches("PickTile.*|PickButton.*|ScoreTile"));
			List<Integer> opened = new ArrayList<Integer>();
			for (a_2 tile : tiles) {
				if (game.scene() != bonus)
					break;
				if (mode == 1 && opened.size() < 3)
					opened.add((Integer) tile.I());
				game.tap(tile);
				game.run(2500);
			}
			game.waitFor(GameScene.class);
			long won = game.player().getCoins() - coins;
			if (mode == 0) {
				@SuppressWarnings("unchecked")
				List<Integer> prizes = (List<Integer>) get(bonus, BonusGameScene.class, "prizeValues");
				assertTrue(won + " of " + prizes, prizes.contains((int) won));
			} else {
				assertEquals(opened.get(0) + opened.get(1) + opened.get(2), won);
			}
			assertEquals(game.player().getCoins(), Game.post("MyInfo", new JSONObject().put("UserID", game.player().getUserId())).getLong("Currency"));
		}
	}
}
