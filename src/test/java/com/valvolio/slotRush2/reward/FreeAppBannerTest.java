package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.database.FreeRewardLogStore;
import com.valvolio.slotRush2.scene.MainScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C9: the lobby's free-app banner opens the app's page and records the click. */
@RunWith(RobolectricTestRunner.class)
public class FreeAppBannerTest {

	@Test
	public void bannerOpensTheAppPageAndLogsTheClick() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		game.tap(Game.first(main, "com.valvolio.slotRush2.scene.LevelSprite"));
		Intent[] opened = new Intent[1];
		game.until(() -> (opened[0] = shadowOf(game.activity).getNextStartedActivity()) != null, 5000);
		assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
		assertTrue(opened[0].getDataString(), opened[0].getDataString().startsWith(System.getProperty("slot.server") + "App/"));
		// The click is stamped on the banner's row; the click log is reported and emptied.
		assertTrue(new FreeRewardDao(game.activity).loadBannersAlt(0).get(0).getTimestamp() > 0);
		game.until(() -> new FreeRewardLogStore(game.activity).getAll().isEmpty(), 5000);
	}
}
