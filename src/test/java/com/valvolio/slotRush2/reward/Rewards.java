package com.valvolio.slotRush2.reward;

import com.valvolio.slotRush2.Game;

import org.json.JSONObject;

/** The reward tests' part: the server's view, a theme set to pay a big win. */
class Rewards {
	/** The player's record as the server holds it. */
	static JSONObject server(Game game) throws Exception {
		return Game.post("MyInfo", new JSONObject().put("UserID", game.player().getUserId()));
	}

	/** Logs in, opens the first theme and sets its odds as Slot.allZero does: every line pays five of symbol 0 (a big win). */
	static com.valvolio.slotRush2.scene.GameScene bigWinTheme(Game game) throws Exception {
		for (com.valvolio.slotRush2.levelselect.LevelButton b : Game.find(game.login(), com.valvolio.slotRush2.levelselect.LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals("assets_1"))
				game.tap(b);
		com.valvolio.slotRush2.scene.GameScene scene = game.waitFor(com.valvolio.slotRush2.scene.GameScene.class);
		game.run(1500);
		bigWinOdds(scene);
		return scene;
	}

	static void bigWinOdds(com.valvolio.slotRush2.scene.GameScene scene) throws Exception {
		Object board = scene.reelGroup;
		java.lang.reflect.Field f = board.getClass().getDeclaredField("level");
		f.setAccessible(true);
		Object level = f.get(board);
		f = level.getClass().getDeclaredField("firstRanges");
		f.setAccessible(true);
		f.set(level, "1000,1000,1000,1000,1000,1000,1000,1000,1000");
		for (int i = 1; i <= 5; i++) {
			f = board.getClass().getDeclaredField("columnRange" + i);
			f.setAccessible(true);
			f.set(board, i == 1 ? 0f : 100f);
		}
	}

}
