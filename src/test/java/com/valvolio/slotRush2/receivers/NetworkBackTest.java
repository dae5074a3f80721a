package com.valvolio.slotRush2.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.database.MessageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Started offline, the game syncs with the server (Contact) once the network comes back. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBackTest {

	@SuppressWarnings("deprecation")
	@Test
	public void contactSyncRunsWhenTheNetworkComesBack() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI), mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
				active = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Game game = new Game();
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

		// a change that leaves the device offline starts nothing
		deliver(app, change);
		game.run(1500);
		assertFalse(game.activity.serverSynced);

		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(cm).setActiveNetworkInfo(active);
		deliver(app, change);
		game.until(() -> game.activity.serverSynced, 5000);
		// the server's first-contact welcome is stored for the message pop-up
		game.until(() -> new MessageStore(app).getAll().size() == 1, 2000);
		assertEquals("Welcome", new MessageStore(app).getAll().get(0).getTitle());
		assertEquals("US", game.player().getCountry());
	}

	/** CONNECTIVITY_CHANGE is a protected broadcast: hand it to the manifest's receivers as the system does. */
	static void deliver(Application app, Intent intent) {
		for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(intent))
			r.onReceive(app, intent);
	}
}
