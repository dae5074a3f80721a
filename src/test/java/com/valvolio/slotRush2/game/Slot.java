package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.model.LevelConfig;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

/** Test side: plays into a theme from the lobby, finds entities by class name, sets the reels' odds. */
public class Slot {
	static MainScene lobby(Game game) {
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap(named(lobby, "StartButton", 0));
		MainScene main = game.waitFor(MainScene.class);
		game.run(1000);
		return main;
	}

	/** Logs in as guest and taps the theme's cell in the level grid. */
	static GameScene enter(Game game, String theme) {
		for (LevelButton b : Game.find(lobby(game), LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals(theme))
				game.tap(b);
		GameScene scene = game.waitFor(GameScene.class);
		game.run(1500);
		return scene;
	}

	static c_2 named(c_2 root, String simpleName, int index) {
		List<a_2> all = Game.find(root, a_2.class);
		all.removeIf(e -> !e.getClass().getSimpleName().equals(simpleName));
		return all.get(index);
	}

	/** The theme's odds as the board draws from them: reel weights, column ranges. */
	static void odds(SlotBoard board, String weights, float... ranges) throws Exception {
		LevelConfig l = board.level;
		board.level = new LevelConfig(l.getLevelName(), l.getIconUrl(), l.getResUrl(), l.isUnlocked(), l.isCompleted(), l.needsUpdate(),
				l.getVersion(), l.getDifficulty(), l.getMaxScore(), l.isBonus(), l.getReels(), l.getMinGold(), l.getMaxGold(), l.getMinOdds(),
				l.getMaxOdds(), l.getPayTable(), weights, l.getColumnRanges());
		for (int i = 0; i < 5; i++)
			set(board, "columnRange" + (i + 1), ranges[i]);
	}

	/** Every reel draws symbol 0: all 25 lines pay five of a kind. */
	static void allZero(SlotBoard board) throws Exception {
		odds(board, "1000,1000,1000,1000,1000,1000,1000,1000,1000", 0, 100, 100, 100, 100);
	}

	/** No reel draws a scatter or bonus symbol (9-11): no bonus scene or free spin comes between a test's steps. */
	public static void noSpecialSymbols(SlotBoard board) throws Exception {
		set(board, "columnRange1", 0f);
	}

	static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void spin(Game game, GameScene scene) {
		game.tap(scene.spinButton);
		game.until(() -> !scene.reelGroup.running, 15000);
	}
}
