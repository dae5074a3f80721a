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
 * C6 or C7: three scatters open the bonus game in the mode it draws (guess gold: picks until three hits in one tier pay
 * that tier; open box: three boxes pay their sum), paid on the server too; then the tier odds' rule on the same scene.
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
	public void bonusGamePaysItsPrizeAndEveryPickCountsInATier() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		for (LevelButton b : Game.find(main, LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals("assets_1"))
				game.tap(b);
		GameScene scene = game.waitFor(GameScene.class);
		game.run(1500);
		// Every cell draws from the special symbols 9-11, so the spin shows three scatters or more.
		for (int i = 1; i <= 5; i++)
			set(scene.reelGroup, scene.reelGroup.getClass(), "columnRange" + i, 100f);
		game.tap(scene.paytable);
		// a draw from 9-11 may still hold fewer than three scatters: the reels stop on scatters (9) only
		java.util.Arrays.fill((int[]) get(scene.reelGroup, scene.reelGroup.getClass(), "reelSymbols"), 9);
		BonusGameScene bonus = game.waitFor(BonusGameScene.class);
		game.run(2000);
		long coins = game.player().getCoins();
		int mode = (Integer) get(bonus, BonusGameScene.class, "mode");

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
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("slot.server") + "V2/MyInfo")
				.openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(new JSONObject().put("UserID", game.player().getUserId()).toString().getBytes("UTF-8"));
		assertEquals(game.player().getCoins(), new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getLong("Currency"));

		// Once a top tier has two hits the tiers shift by ten; every roll still lands in one tier.
		set(bonus, BonusGameScene.class, "tierZeroHits", 2);
		PickButtonTopLeft tile = new PickButtonTopLeft(bonus, 0, 0,
				bonus.resources.getTextureRegion("image_little_game_three.xml", 12), bonus.resources.getEngine());
		for (int roll = 0; roll < 300; roll++) {
			int before = hits(bonus);
			bonus.rollResult(tile);
			assertEquals(before + 1, hits(bonus));
		}
	}

	static int hits(BonusGameScene bonus) throws Exception {
		int n = 0;
		for (String tier : new String[] { "tierZeroHits", "tierOneHits", "tierTwoHits", "tierThreeHits" })
			n += (Integer) get(bonus, BonusGameScene.class, tier);
		return n;
	}
}
