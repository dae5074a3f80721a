package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.menu.invite.BonusGiftScene;
import com.valvolio.slotRush2.scene.GameScene;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.andengine.c.c_2;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A big win asks the server how many big-win gifts were given today; under three, the gift popup hands two props; at three, none. */
@RunWith(RobolectricTestRunner.class)
public class BigWinGiftTest {

	@Test
	public void bigWinGiftGivesTwoPropsAndTheServerCountsIt() throws Exception {
		Game game = new Game();
		GameScene scene = Rewards.bigWinTheme(game);
		int x2 = game.player().getItemCount(3);
		game.tap(scene.spinButton);
		BonusGiftScene gift = game.waitFor(BonusGiftScene.class);
		game.run(500);
		c_2 button = Game.first(gift, "com.valvolio.slotRush2.menu.invite.GiftButton");

		// a second tap while the claim waits on a silent server sends no second claim; the failed claim frees the button
		String url = ApiClient.apiUrl;
		try (ServerSocket silent = new ServerSocket(0)) {
			ApiClient.apiUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/V2/";
			game.tap(button);
			game.tap(button);
			silent.setSoTimeout(5000);
			Socket claim = silent.accept();
			silent.setSoTimeout(1000);
			try {
				silent.accept();
				fail("a second claim was sent");
			} catch (SocketTimeoutException e) {
			}
			claim.close();
		}
		ApiClient.apiUrl = url;
		game.run(1000);
		game.tap(button);
		game.until(() -> game.scene() == scene, 5000);
		assertEquals(x2 + 2, game.player().getItemCount(3));
		assertEquals(x2 + 2, Rewards.server(game).getLong("PropsX2"));
		assertEquals(1, Game.post("QueryBSN", new JSONObject().put("UserID", game.player().getUserId()).put("Type", "Bigwin")).getInt("BigWin"));

		// three gifts today (two more claimed on the server): once the coin burst ends, the next big win offers none
		for (int i = 0; i < 2; i++)
			Game.post("WinGames", new JSONObject().put("UserID", game.player().getUserId()).put("Type", "Bigwin").put("X2", 2));
		game.until(() -> !spinLocked(scene), 15000);
		game.tap(scene.spinButton);
		game.until(() -> game.player().getBigWinCount() == 3, 20000);
		game.run(1000);
		assertSame(scene, game.scene());
		assertEquals(x2 + 2, game.player().getItemCount(3));
	}

	/** The spin button stays locked until the win's coin burst ends. */
	static boolean spinLocked(GameScene scene) {
		try {
			java.lang.reflect.Field f = scene.spinButton.getClass().getDeclaredField("pending");
			f.setAccessible(true);
			return f.getBoolean(scene.spinButton);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
