package com.valvolio.slotRush2.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.database.ThemeStore;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.ThemeManager;

import gameserver.GameServer;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The theme catalogue sync without the UI: which themes the catalogue marks as owned; a theme's newer version. */
@RunWith(RobolectricTestRunner.class)
public class ThemeCatalogueTest {

	@Test
	public void anEmptyOwnedListOwnsNoThemeAndAFailedUpdateIsFetchedAgain() throws Exception {
		System.setProperty("slot.server", GameServer.start(0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DatabaseHelper.instance = null;
		SlotMachineActivity activity = Robolectric.buildActivity(SlotMachineActivity.class).get();
		ResourceManager.getInstance().activity = activity;
		PlayerData.getInstance(activity).setUserId(ApiClient.login("guest", "themes", "guest", null).getString("UserID"));
		JSONObject list = ApiClient.getLevelList();
		ThemeStore themes = new ThemeStore(activity);

		// a player owning the last theme, then one owning none (another login in the same run)
		ThemeManager.getInstance().updateThemes(list.getJSONArray("LevelList"), new JSONArray().put("102"));
		assertFalse(themes.getByThemeId("102").isUnlocked());
		ThemeManager.getInstance().updateThemes(list.getJSONArray("LevelList"), new JSONArray());
		assertTrue(themes.getByThemeId("101").isUnlocked());
		assertTrue(themes.getByThemeId("102").isUnlocked());

		// a newer version whose download fails keeps the stored one, so the next sync fetches it again
		list.getJSONArray("LevelList").getJSONObject(0).put("Version", 2);
		int port = new URL(System.getProperty("slot.server")).getPort();
		GameServer.stop();
		ThemeManager.getInstance().updateThemes(list.getJSONArray("LevelList"), new JSONArray());
		assertEquals(1, themes.getByThemeId("101").getVersion());
		GameServer.start(port);
		ThemeManager.getInstance().updateThemes(list.getJSONArray("LevelList"), new JSONArray());
		assertEquals(2, themes.getByThemeId("101").getVersion());
	}
}
