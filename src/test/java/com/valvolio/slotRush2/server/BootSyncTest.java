package com.valvolio.slotRush2.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.PlayerInfo;
import com.valvolio.slotRush2.model.UserInfo;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import gameserver.GameServer;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.andengine.c.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a boot and a guest login bring from the server (contact, shop, ads, profile, play log, themes), then won coins credited. */
@RunWith(RobolectricTestRunner.class)
public class BootSyncTest {

	@SuppressWarnings("unchecked")
	static MainScene login(Game game) throws Exception {
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap(Game.find(lobby, (Class<c_2>) Class.forName("com.valvolio.slotRush2.scene.StartButton")).get(0));
		return game.waitFor(MainScene.class);
	}

	static int rows(Game game, String table) {
		Cursor c = DatabaseHelper.getInstance(game.activity).getWritableDatabase().query(table, null, null, null, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	static String texts(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText() + "|";
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			s += texts(((ViewGroup) v).getChildAt(i));
		return s;
	}

	@Test
	public void bootAndGuestLoginSyncEverythingAndWonCoinsAreCredited() throws Exception {
		GameServer.start(0);
		GameServer.addAction(300, "Gift", "300 coins for you");
		// a previous start's gift of 200 coins was never credited
		PlayerData.getInstance(RuntimeEnvironment.getApplication()).setUnsyncedCoins(200);
		Game game = new Game();
		login(game);
		PlayerData player = game.player();
		FreeRewardDao ads = new FreeRewardDao(game.activity);
		game.until(() -> ads.loadAll().size() == 2 && player.getCoins() == 10500, 10000);

		// contact: missions, country, the messages shown in the pop-up, the action's gold credited once with the earlier gift
		assertEquals(4, rows(game, "daily_mission"));
		assertEquals("US", player.getCountry());
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("300 coins for you|"));
		assertEquals(0, rows(game, "msg"));
		assertEquals(10500, ApiClient.myInfo("All").getLong("Currency"));
		assertEquals(0, player.getUnsyncedCoins());
		// shop: coin packs and rates
		assertEquals(6, ((List<?>) DataStore.getInstance().get("shopCoinGroup")).size());
		assertEquals(10000, player.getGoldToDiamondRate());
		assertEquals(5, player.getDiamondX5Price());
		// ads: the free game and the banner, with their package names and icons
		for (PlayerInfo ad : ads.loadAll()) {
			assertTrue(ad.getPackageName().startsWith("com.example.freegame"));
			assertTrue(new File(StoragePaths.getFreeGameIconPath(ad.getToken())).length() > 0);
		}
		// the profile
		assertEquals(5, player.getCredits());
		assertEquals(10500 - 500, ((UserInfo) DataStore.getInstance().get("userInfo")).getCoins());
		// the boot's play log went up zipped and was cleared
		assertEquals(0, rows(game, "date_log"));
		java.lang.reflect.Field uploaded = GameServer.class.getDeclaredField("uploaded");
		uploaded.setAccessible(true);
		assertTrue(((Set<?>) uploaded.get(null)).contains(ResourceManager.getInstance().getDeviceId()));
		// themes: both stored, with their icons
		assertEquals(2, rows(game, "theme"));
		assertTrue(new File(StoragePaths.getLevelThemePath("102"), "level_icon_102.png").length() > 0);

		// coins won in a bonus game are credited once the server takes them, not while it is unreachable
		UserSync sync = new UserSync(null);
		sync.syncCoins("map", 700, false);
		assertEquals(11200, player.getCoins());
		assertEquals(11200, ApiClient.myInfo("All").getLong("Currency"));
		GameServer.stop();
		sync.syncCoins("map", 700, false);
		assertEquals(11200, player.getCoins());
	}
}
