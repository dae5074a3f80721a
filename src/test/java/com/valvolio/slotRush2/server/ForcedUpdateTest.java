/*
 * Seeds the player preferences as a forced-update contact would leave them: a pending sync, an APK
 * URL on the local server, and a newer version code. A new Game must then show ProgressScene and
 * start an install whose data path is the downloaded APK's path.
 */
package com.valvolio.slotRush2.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.scene.ProgressScene;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A forced update: a boot after a contact that announced a forced update shows the progress scene, downloads and installs. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {

	@Test
	public void aForcedUpdateIsDownloadedAndInstalledAtBoot() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String server = GameServer.start(0);
		// commit writes synchronously, so the preferences exist before Game boots.
		app.getSharedPreferences("player", 0).edit().putBoolean("needsSync", true).putString("updateUrl", server + "Apk/update.apk")
				.putInt("latestVersionCode", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode + 1).commit();
		Game game = new Game();
		game.waitFor(ProgressScene.class);
		Intent[] install = new Intent[1];
		// The array lets the lambda keep the intent it polls for, up to 10 seconds.
		game.until(() -> (install[0] = shadowOf(game.activity).getNextStartedActivity()) != null, 10000);
		assertEquals(StoragePaths.getUpdateApkPath(game.activity), install[0].getData().getPath());
	}
}
