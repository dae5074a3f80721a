package com.valvolio.slotRush2.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.manager.SoundManager;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Music and sound switches, rating the game, contacting support: the settings panel from the lobby. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static SettingsScene open(Game game, MainScene main) {
		game.tap(Game.find(main, SettingsButton.class).get(0));
		SettingsScene settings = game.waitFor(SettingsScene.class);
		game.run(500);
		return settings;
	}

	@Test
	public void switchesAreKeptAndRateAndContactOpenTheirPages() throws Exception {
		Game game = new Game();
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap((org.andengine.c.c_2) Game.find(lobby, Class.forName("com.valvolio.slotRush2.scene.StartButton")).get(0));
		MainScene main = game.waitFor(MainScene.class);
		SoundManager sound = SoundManager.getInstance();
		assertTrue(sound.mainMusic.j());

		// music off stops the lobby music; sound off; both are saved
		SettingsScene settings = open(game, main);
		List<SoundToggleButton> toggles = Game.find(settings, SoundToggleButton.class);
		game.tap(toggles.get(0));
		assertFalse(sound.mainMusic.j());
		game.tap(toggles.get(1));
		assertFalse(game.activity.getSharedPreferences("player", Context.MODE_PRIVATE).getBoolean("music", true));
		assertFalse(game.activity.getSharedPreferences("player", Context.MODE_PRIVATE).getBoolean("sound", true));
		// closed and opened again, the panel shows both off
		game.back();
		game.waitFor(MainScene.class);
		settings = open(game, main);
		toggles = Game.find(settings, SoundToggleButton.class);
		assertEquals(Boolean.FALSE, toggles.get(0).I());
		assertEquals(Boolean.FALSE, toggles.get(1).I());

		// rate: no Play Store app on the device, so the game's Play web page opens
		game.tap(Game.find(settings, RateButton.class).get(0));
		game.run(300);
		Intent rate = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.valvolio.slotRush2", rate.getDataString());

		// contact: the support page opens in the browser
		game.tap(Game.find(settings, ContactButton.class).get(0));
		game.run(300);
		Intent contact = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, contact.getAction());
		assertEquals("http://support.example", contact.getDataString());
		// with no browser to open it, the player is told so
		shadowOf(game.activity.getApplication()).checkActivities(true);
		game.tap(Game.find(settings, ContactButton.class).get(0));
		game.run(300);
		assertEquals(game.activity.getString(com.valvolio.slotRush2.R.string.server_not_found), Game.lastToast());
	}
}
