/*
 * Runs AdSyncTask directly, without any scene, against a local GameServer. Setup sets the server
 * property, mounts external storage, drops the shared DatabaseHelper and stores a fresh guest's
 * user id. Two local ad rows with one-byte icon files are seeded. After the sync, the row for ad 1
 * keeps its token but takes the server's package, name and icon bytes. Ad 9 loses both its row and
 * its icon file.
 */
package com.valvolio.slotRush2.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.api.DatabaseHelper;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.PlayerInfo;

import gameserver.GameServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The ad catalogue sync without the UI, against local rows the server has changed or dropped. */
@RunWith(RobolectricTestRunner.class)
public class AdSyncTaskTest {

	@Test
	public void changedAdsAreUpdatedInPlaceAndDroppedOnesLoseRowAndIcon() throws Exception {
		System.setProperty("slot.server", GameServer.start(0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Nulling the shared helper makes the database used here belong to this test's activity.
		DatabaseHelper.instance = null;
		SlotMachineActivity activity = Robolectric.buildActivity(SlotMachineActivity.class).get();
		ResourceManager.getInstance().activity = activity;
		// The player record gets the id of a new guest login on the local server.
		PlayerData.getInstance(activity).setUserId(ApiClient.login("guest", "ads", "guest", null).getString("UserID"));
		FreeRewardDao dao = new FreeRewardDao(activity);
		// the server now shows ad 1 with another image and package; ad 9 is gone
		dao.insert(new PlayerInfo("old1", 1, 1, "Old", "Old", "http://old/ad1.png", "http://old/web", "http://old/app", "com.example.old", "", false, 0L));
		dao.insert(new PlayerInfo("gone9", 9, 1, "Gone", "Gone", "http://old/ad9.png", "http://old/web", "http://old/app", "com.example.gone", "", false, 0L));
		File oldIcon = new File(StoragePaths.getFreeGameIconPath("old1")), goneIcon = new File(StoragePaths.getFreeGameIconPath("gone9"));
		// One-byte icons cannot be mistaken for the image the server serves.
		Files.write(oldIcon.toPath(), new byte[] { 1 });
		Files.write(goneIcon.toPath(), new byte[] { 9 });

		// run() executes on the test thread, so every effect is in place when it returns.
		new AdSyncTask(new AdManager(activity)).run();

		ArrayList<PlayerInfo> ads = dao.loadByBanner(1);
		assertEquals(1, ads.size());
		PlayerInfo ad = ads.get(0);
		assertEquals("old1", ad.getToken());
		assertEquals("com.example.freegame1", ad.getPackageName());
		assertEquals("Free Game", ad.getCnName());
		// The stored file must equal what the row's new icon URL serves, so the old byte was
		// overwritten.
		assertArrayEquals(readServed(ad.getIconUrl()), Files.readAllBytes(oldIcon.toPath()));
		assertFalse(goneIcon.exists());
		// The server's other ad lands as one row under banner 0.
		assertEquals(1, dao.loadByBanner(0).size());
	}

	/**
	 * Downloads a URL's whole body, and the try-with-resources block closes the stream.
	 */
	static byte[] readServed(String url) throws Exception {
		try (java.io.InputStream in = new java.net.URL(url).openStream()) {
			return in.readAllBytes();
		}
	}
}
