package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.database.FreeRewardLogStore;
import com.valvolio.slotRush2.model.PlayerInfo;
import com.valvolio.slotRush2.model.ReelCell;
import com.valvolio.slotRush2.scene.MainScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lobby's free-app banner opens the app's page and logs the click. */
@RunWith(RobolectricTestRunner.class)
public class FreeAppBannerTest {

	@Test
	public void bannerOpensTheAppPageAndLogsTheClick() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		// offline, the click stays in the log until a report gets through (InstallRewardTest covers the report)
		ConnectivityManager cm = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		game.tap(Game.first(main, "com.valvolio.slotRush2.scene.LevelSprite"));
		Intent[] opened = new Intent[1];
		game.until(() -> (opened[0] = shadowOf(game.activity).getNextStartedActivity()) != null, 5000);
		assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
		assertTrue(opened[0].getDataString(), opened[0].getDataString().startsWith(System.getProperty("slot.server") + "App/"));
		// The click is stamped on the banner's row and logged: one click on the banner's app, not installed.
		PlayerInfo banner = new FreeRewardDao(game.activity).loadBannersAlt(0).get(0);
		assertTrue(banner.getTimestamp() > 0);
		ReelCell click = new FreeRewardLogStore(game.activity).getAll().get(0);
		assertEquals(banner.getAdId() + " 1 false", click.getGameId() + " " + click.getClickCount() + " " + click.isInstalled());
	}
}
