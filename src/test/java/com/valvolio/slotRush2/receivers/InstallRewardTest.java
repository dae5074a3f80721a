package com.valvolio.slotRush2.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gcm.GCMRegistrar;
import com.valvolio.slotRush2.GCMIntentService;
import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.database.FreeRewardLogStore;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.PlayerInfo;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;
import com.valvolio.slotRush2.server.AdManager;
import com.valvolio.slotRush2.server.InstallReportThread;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gameserver.GameServer;

/** The install referrer, GCM registration and the free-app install reward, from one start. */
@RunWith(RobolectricTestRunner.class)
public class InstallRewardTest {
	final Application app = RuntimeEnvironment.getApplication();
	Game game;
	FreeRewardDao ads;

	/** PACKAGE_ADDED is a protected broadcast an app can't send: hand it to the manifest's receivers as the system does. */
	void installed(String packageName) {
		Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
		for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(intent))
			r.onReceive(app, intent);
		game.run(1500);
	}

	/** The player tapped the app's offer `ago` ms before now (LevelSprite/CoinPickButton stamp the row so). */
	PlayerInfo clicked(int adId, long ago) {
		for (PlayerInfo ad : ads.loadAll())
			if (ad.getAdId() == adId) {
				ad.setTimestamp(System.currentTimeMillis() - ago);
				ads.update(ad);
				return ad;
			}
		throw new AssertionError("no ad " + adId);
	}

	boolean finished(int adId) {
		for (PlayerInfo ad : ads.loadAll())
			if (ad.getAdId() == adId)
				return ad.isFinished();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void referrerRegistrationAndInstallReward() throws Exception {
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer",
				"utm_term=&utm_source=promo&utm_medium=cpc&utm_campaign=spring"));
		game = new Game();

		// GCM registration: the push service answers GCMRegistrar.register with a REGISTRATION intent; the id reaches PushReg
		Intent registration = shadowOf(app).getNextStartedService();
		Robolectric.buildService(GCMIntentService.class, registration).create().startCommand(0, 1);
		java.lang.reflect.Field f = GameServer.class.getDeclaredField("pushIds");
		f.setAccessible(true);
		Map<String, String> pushIds = (Map<String, String>) f.get(null);
		game.until(() -> pushIds.containsValue(GCMRegistrar.getRegistrationId(app)), 5000);

		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap((org.andengine.c.c_2) Game.find(lobby, Class.forName("com.valvolio.slotRush2.scene.StartButton")).get(0));
		game.waitFor(MainScene.class);
		// the install referrer: the Play build's channel is the referrer's utm_source, read past an empty utm_term
		assertEquals("promo", ApiClient.channel());

		ads = new FreeRewardDao(game.activity);
		game.until(() -> ads.loadAll().size() == 2, 10000);
		long coins = game.player().getCoins(), gems = game.player().getCredits();

		// the free-app install reward: a click more than an hour old earns nothing
		clicked(1, 2 * 3600000L);
		installed("com.example.freegame1");
		assertFalse(finished(1));
		assertEquals(coins, game.player().getCoins());

		// a recent click: thanks toast, GameAppsCI grants 5000 coins and a gem, the log is cleared
		clicked(1, 60000);
		installed("com.example.freegame1");
		assertEquals("Thanks for installing Free Game! Your free reward is on its way.", Game.lastToast());
		game.until(() -> game.player().getCoins() == coins + 5000, 5000);
		assertEquals(gems + 1, game.player().getCredits());
		assertTrue(finished(1));
		game.until(() -> new FreeRewardLogStore(game.activity).getAll().isEmpty(), 2000);

		// installing it again earns nothing more
		installed("com.example.freegame1");
		assertEquals(coins + 5000, game.player().getCoins());

		// the next start syncs the ads again; the banner app must still be known by its package, and the published banner by its icon
		Object before = new Object();
		DataStore.getInstance().put("banner", before);
		new AdManager(game.activity).refreshAds();
		game.until(() -> DataStore.getInstance().get("banner") != before, 5000);
		PlayerInfo banner = ((java.util.List<PlayerInfo>) DataStore.getInstance().get("banner")).get(0);
		assertTrue(new java.io.File(StoragePaths.getFreeGameIconPath(banner.getToken())).exists());

		// installed while offline: the reward waits in the log until a report gets through
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		clicked(2, 60000);
		installed("com.example.freegame2");
		assertTrue(finished(2));
		assertEquals(coins + 5000, game.player().getCoins());
		shadowOf(cm).setActiveNetworkInfo(online);
		new InstallReportThread(game.activity).start();
		game.until(() -> game.player().getCoins() == coins + 10000, 5000);
		game.until(() -> new FreeRewardLogStore(game.activity).getAll().isEmpty(), 2000);
	}
}
