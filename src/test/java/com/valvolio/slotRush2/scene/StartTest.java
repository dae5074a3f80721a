package com.valvolio.slotRush2.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.Settings;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.bonus.BonusScene;
import com.valvolio.slotRush2.database.DateLogDao;
import com.valvolio.slotRush2.game.InfoDialog;
import com.valvolio.slotRush2.game.TotalDisplay;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.gamble.GambleScene;
import com.valvolio.slotRush2.scene.menu.MainMenuScene;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Play on the lobby, then closes the lobby's pop-ups: the player sees MainScene. */
	public static MainScene guestLogin(Game game) {
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap(Game.find(lobby, StartButton.class).get(0));
		return lobby(game);
	}

	/** Waits for the lobby (MainScene) and closes the pop-ups it opens with the back key. */
	public static MainScene lobby(Game game) {
		game.until(() -> game.scenes().currentScene instanceof MainScene, 20000);
		MainScene main = (MainScene) game.scenes().currentScene;
		game.run(1500);
		for (int i = 0; i < 5 && game.scene() != main; i++)
			game.back();
		game.until(() -> game.scene() == main, 5000);
		return main;
	}

	/** The text an engine Text entity under root shows (the engine stand-in keeps it in mText). */
	static String text(org.andengine.c.c_2 root) throws Exception {
		java.lang.reflect.Field f = org.andengine.c.g.b_2.class.getDeclaredField("mText");
		f.setAccessible(true);
		return f.get(Game.find(root, org.andengine.c.g.b_2.class).get(0)).toString();
	}

	/** Boot, the first scene, the splash hand-off, the colour roulette, guest login, the lobby, then the guest linked to Facebook. */
	@Test
	public void firstStartRollsTheColourThenGuestPlaysAndLinksToFacebook() throws Exception {
		PlayerData saved = PlayerData.getInstance(RuntimeEnvironment.getApplication());
		saved.setItemCount(3, 1);
		saved.setItemCount(4, 2);
		saved.setItemCount(5, 3);
		// another device with no telephony id, the same placeholder MAC and the same serial contacted the server: this one is still new
		ResourceManager.getInstance().activity = Robolectric.buildActivity(SlotMachineActivity.class).get();
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		String androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "another device");
		Game.post("Contact", new JSONObject().put("MCode", ResourceManager.getInstance().getDeviceId()));
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, androidId);
		Game game = new Game();
		assertTrue(game.scene() instanceof LoadingScene);
		Cursor log = new DateLogDao(game.activity).queryAll();
		assertTrue(log.moveToLast());
		assertEquals("1 2 3", log.getInt(log.getColumnIndex("props_x2_num")) + " " + log.getInt(log.getColumnIndex("props_x3_num"))
				+ " " + log.getInt(log.getColumnIndex("props_x5_num")));
		log.close();

		game.waitFor(SlotScene.class);
		// the engine keeps running while the rolled colour shows, before the lobby
		game.until(() -> Game.lastToast() != null, 20000);
		game.run(3000);
		AtomicBoolean stepped = new AtomicBoolean();
		ResourceManager.getInstance().runOnUpdateThread(() -> stepped.set(true));
		game.until(stepped::get, 1000);
		assertTrue(game.scene() instanceof SlotScene);
		game.waitFor(LobbyScene.class);
		String colour = game.player().getColorCode();
		assertEquals(colour.equals("R") ? "red" : colour.equals("B") ? "blue" : "yellow", Game.lastToast());
		assertEquals("US", game.player().getCountry());

		MainScene main = guestLogin(game);
		assertEquals("guest", game.player().getLoginType());
		assertEquals(10000, game.player().getCoins());
		assertEquals(game.player().getCoinsText().toString(), text(Game.find(main, TotalDisplay.class).get(0)));
		assertEquals(1, Game.find(main, BonusScene.class).size());
		assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);

		String guestId = game.player().getUserId();
		game.tap(Game.find(main, com.valvolio.slotRush2.game.ScaledSprite.class).stream()
				.filter(s -> s.getClass().getSimpleName().equals("GambleButton")).findFirst().get());
		GambleScene gamble = game.waitFor(GambleScene.class);
		game.run(1000);
		game.tap(Game.find(gamble, MainMenuScene.class).get(0));
		game.until(() -> game.scenes().currentScene != main, 20000);
		MainScene linked = lobby(game);
		assertEquals(guestId, game.player().getUserId());
		// on the server the guest account now answers to the Facebook account's id (the Facebook stand-in's)
		assertEquals(guestId, Game.post("Login", new JSONObject().put("Account", "100000000000001")).getString("UserID"));
		assertEquals(1, Game.find(linked, TapSprite.class).size());
		assertEquals(1, Game.find(linked, LevelSprite.class).size());
	}
}
