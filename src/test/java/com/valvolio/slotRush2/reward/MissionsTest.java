package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.database.MissionDao;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.menu.LevelScene;
import com.valvolio.slotRush2.model.MissionData;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The missions list; a spin completes the bet mission: banner, WinGames "task", the unlock saved; a spin paying
 * three of a kind completes a 3-of-a-kind mission.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionsTest {

	static int win(GameScene scene) throws Exception {
		java.lang.reflect.Field f = scene.reelGroup.getClass().getDeclaredField("winAmount");
		f.setAccessible(true);
		return f.getInt(scene.reelGroup);
	}

	@Test
	public void listThenSpinCompletesTheBetMission() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		game.tap(Game.first(main, "com.valvolio.slotRush2.menu.ConfirmButton"));
		LevelScene list = game.waitFor(LevelScene.class);
		game.run(1000);
		List<String> rows = Game.texts(list);
		assertTrue(rows.toString(), rows.containsAll(List.of("Bet 25 coins", "1000 Coins", "Win 5000 coins", "2000 Coins", "0% complete")));
		game.back();
		game.waitFor(MainScene.class);

		for (LevelButton b : Game.find(main, LevelButton.class))
			if (b.getLevelInfo().getLevelName().equals("assets_1"))
				game.tap(b);
		GameScene scene = game.waitFor(GameScene.class);
		game.run(1500);
		long coins = game.player().getCoins();
		// from seed 3 the spin wins on two lines, so only the bet mission completes
		org.andengine.d.g.a.RANDOM.setSeed(3);
		game.tap(scene.spinButton);
		game.until(() -> Game.texts(scene).contains("you have finish the mission Bet 25 coins"), 5000);
		game.until(() -> !scene.reelGroup.running, 15000);
		game.run(3500);
		long expected = coins - 25 + win(scene) + 1000;
		assertEquals(expected, game.player().getCoins());
		assertEquals(expected, Rewards.server(game).getLong("Currency"));

		MissionData bet = new MissionDao(game.activity).loadAll().get(0);
		assertTrue(bet.isUnlocked());
		assertEquals(33, MissionManager.getInstance().getCompletionPercent());

		// A mission of a kind this client has no class for stays a null entry, which the count skips.
		JSONObject reward = new JSONObject().put("ID", 1).put("Type", 0).put("GoldNum", 1000).put("Experience", 100).put("PropsNum", 0);
		MissionManager.getInstance().loadMissions(new JSONObject().put("ExtraReward", reward).put("DailyMission", new JSONArray()
				.put(new JSONObject().put("ID", 99).put("Title", "?").put("Content", "?").put("Param", 1).put("Reward", reward))
				.put(new JSONObject().put("ID", 9).put("Title", "Get 3 of a kind").put("Content", "?").put("Param", 1).put("Reward", reward))));
		assertEquals(3, MissionManager.getInstance().getMissions().size());
		assertEquals(0, MissionManager.getInstance().getCompletionPercent());

		// A kind-9 mission completes as the spin after one paying three of a kind starts (seed 3's two lines).
		coins = game.player().getCoins();
		org.andengine.d.g.a.RANDOM.setSeed(3);
		game.tap(scene.spinButton);
		game.until(() -> scene.reelGroup.running, 5000);
		game.until(() -> !BigWinGiftTest.spinLocked(scene), 20000);
		int first = win(scene);
		assertEquals(0, MissionManager.getInstance().getCompletionPercent());
		game.tap(scene.spinButton);
		game.until(() -> Game.texts(scene).contains("you have finish the mission Get 3 of a kind"), 5000);
		game.until(() -> !scene.reelGroup.running, 15000);
		game.run(3500);
		expected = coins - 50 + first + win(scene) + 1000;
		assertEquals(expected, game.player().getCoins());
		assertEquals(expected, Rewards.server(game).getLong("Currency"));
		assertEquals(50, MissionManager.getInstance().getCompletionPercent());
	}
}
