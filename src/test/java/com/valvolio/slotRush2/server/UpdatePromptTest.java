/*
 * Announces an app version one above the installed one, logs in, and expects the main screen to
 * show an alert. Its neutral button starts the download. The test polls the activity's started
 * intents for the install request and checks that it views the downloaded file at the update path
 * as an Android package archive.
 */
package com.valvolio.slotRush2.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.api.StoragePaths;

import gameserver.GameServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The server announces a newer version at the boot's contact; the main screen offers it and OK downloads and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

	@Test
	public void theAnnouncedVersionIsOfferedDownloadedAndInstalled() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		GameServer.start(0);
		// The installed versionCode plus 1 makes the announced version strictly newer, so the
		// prompt must appear.
		GameServer.announceUpdate(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode + 1, false);
		Game game = new Game();
		BootSyncTest.login(game);
		game.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
		// The neutral button is the one that triggers the download here.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

		File apk = new File(StoragePaths.getUpdateApkPath(game.activity));
		Intent[] install = new Intent[1];
		// A one-element array lets the lambda store the intent, since captured locals must be
		// effectively final. getNextStartedActivity removes the intent it returns, so it is kept
		// for the checks below.
		game.until(() -> (install[0] = shadowOf(game.activity).getNextStartedActivity()) != null, 10000);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals(apk.getPath(), install[0].getData().getPath());
		assertTrue(apk.length() > 0);
	}
}
