package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.LittleGameScene;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After a manual winning spin the card game stakes the player's coins: a won colour pick doubles the stake and collect
 * pays it; back leaves with nothing staked; a lost pick may be continued for two gems, and a second loss takes the stake.
 */
@RunWith(RobolectricTestRunner.class)
public class LittleGameTest {
	static final String SCENE = "com.valvolio.slotRush2.scene.";

	/** Spins a big win on a fresh board, then taps the card-game button that slides in. */
	static LittleGameScene enter(Game game, GameScene scene) throws Exception {
		Rewards.bigWinOdds(scene);
		game.until(() -> !BigWinGiftTest.spinLocked(scene), 15000);
		game.tap(scene.spinButton);
		Class<?> button = Class.forName("com.valvolio.slotRush2.game.StartButton");
		game.until(() -> !Game.find(scene.reelGroup, button).isEmpty(), 20000);
		game.run(1000);
		game.tap((org.andengine.c.c_2) Game.find(scene.reelGroup, button).get(0));
		LittleGameScene little = game.waitFor(LittleGameScene.class);
		game.run(500);
		return little;
	}

	/**
	 * Picks a colour with the odds set to a sure win or a sure loss, and waits for the card to land. The draw is 0 to 99 and
	 * is compared with the chance divided by the multiplier (2 or 4), so 1000 always wins and -1000 never does.
	 */
	static void pick(Game game, LittleGameScene little, boolean win) throws Exception {
		Field f = LittleGameScene.class.getDeclaredField("winChance");
		f.setAccessible(true);
		f.set(little, win ? 1000 : -1000);
		game.tap(Game.first(little, SCENE + "PlayButton"));
		game.run(2500);
	}

	@Test
	public void cardGameDoublesCollectsAndTakesTheStake() throws Exception {
		Game game = new Game();
		GameScene scene = Rewards.bigWinTheme(game);
		// no missions: their rewards would land between the card game's steps
		JSONObject reward = new JSONObject().put("ID", 1).put("Type", 0).put("GoldNum", 1000).put("Experience", 100).put("PropsNum", 0);
		MissionManager.getInstance().loadMissions(new JSONObject().put("ExtraReward", reward).put("DailyMission", new JSONArray()));
		// three big-win gifts already given today: no gift popup comes between
		for (int i = 0; i < 3; i++)
			Game.post("WinGames", new JSONObject().put("UserID", game.player().getUserId()).put("Type", "Bigwin"));

		// a won pick doubles the stake (all the coins); collect pays the gain and returns to a slot
		LittleGameScene little = enter(game, scene);
		long stake = game.player().getCoins();
		pick(game, little, true);
		assertEquals(String.format("%,d", 2 * stake), Game.texts(little).get(0).replace(" ", ""));
		game.tap(Game.first(little, SCENE + "DiscardCardButton"));
		scene = game.waitFor(GameScene.class);
		assertEquals(2 * stake, game.player().getCoins());
		assertEquals(2 * stake, Rewards.server(game).getLong("Currency"));

		// back leaves the card game for the slot; nothing was staked
		game.run(1500);
		enter(game, scene);
		long coins = game.player().getCoins();
		game.back();
		scene = game.waitFor(GameScene.class);
		assertEquals(coins, game.player().getCoins());

		// a lost pick offers to go on for two gems; the next loss takes the whole stake, on the server too
		game.run(1500);
		little = enter(game, scene);
		long gems = game.player().getCredits();
		pick(game, little, false);
		LittleGameScene lost = little;
		Class<?> redeem = Class.forName(SCENE + "CardRedeemButton");
		game.until(() -> !Game.find(lost, redeem).isEmpty(), 10000);
		// the server is slow to answer (busy for four seconds): the engine keeps running, the gems go when it answers
		CountDownLatch busy = new CountDownLatch(1);
		new Thread(() -> {
			synchronized (GameServer.class) {
				busy.countDown();
				try {
					Thread.sleep(4000);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		}).start();
		busy.await();
		game.tap(Game.first(little, SCENE + "CardRedeemButton"));
		game.run(500);
		AtomicBoolean stepped = new AtomicBoolean();
		ResourceManager.getInstance().runOnUpdateThread(() -> stepped.set(true));
		game.until(stepped::get, 1000);
		game.until(() -> Game.find(lost, redeem).isEmpty(), 10000);
		assertEquals(gems - 2, game.player().getCredits());
		assertEquals(gems - 2, Rewards.server(game).getLong("Diamond"));
		pick(game, little, false);
		game.waitFor(GameScene.class);
		assertEquals(0, game.player().getCoins());
		assertEquals(0, Rewards.server(game).getLong("Currency"));
	}
}
