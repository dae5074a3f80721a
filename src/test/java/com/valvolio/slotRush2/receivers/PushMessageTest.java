/*
 * Drives GCMIntentService directly with hand-built RECEIVE intents and reads back what it posted
 * through the shadowed NotificationManager. push starts a fresh service for each payload, and
 * notifications() returns the manager whose shadow keeps every posted notification in order. The
 * first test pushes three messages and checks each by its index, so the order of pushes decides
 * which assertion reads which notification. A local HttpServer answers the web link so its
 * redirect can be followed. The second test sends malformed and null payloads and expects nothing
 * posted.
 */
package com.valvolio.slotRush2.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valvolio.slotRush2.GCMIntentService;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A GCM push, as the push service hands it to GCMIntentService, shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	/**
	 * Each call builds a new service, puts the raw payload in the MessageData extra and runs
	 * onStartCommand with start id 1.
	 */
	static void push(String messageData) {
		Intent msg = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("MessageData", messageData);
		Robolectric.buildService(GCMIntentService.class, msg).create().startCommand(0, 1);
	}

	static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void pushShowsNotificationThatOpensTheLinkOrTheGame() throws Exception {
		// These three pushes are read back as indexes 0, 1 and 2 below, so reordering them breaks
		// the assertions.
		push(new JSONObject().put("Title", "Bonus").put("Content", "Come back").put("Images", "")
				.put("Link", "market://details?id=com.example.freegame1").toString());
		push(new JSONObject().put("Title", "Hello").put("Content", "Spin").put("Images", "").put("Link", "").toString());
		// a web link that redirects to a path on its own host, pushed while the game runs
		com.valvolio.slotRush2.manager.ResourceManager.getInstance().activity = Robolectric.buildActivity(SlotMachineActivity.class).get();
		// Port 0 lets the OS choose a free port; the real port is read back when host is built.
		HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		site.createContext("/", x -> {
			x.getResponseHeaders().set("Location", "/landing");
			// Only /go gets a 302 to the relative /landing; every other path, /landing included,
			// gets 200 with no body (length -1).
			x.sendResponseHeaders(x.getRequestURI().getPath().equals("/go") ? 302 : 200, -1);
			x.close();
		});
		site.start();
		String host = "http://127.0.0.1:" + site.getAddress().getPort();
		push(new JSONObject().put("Title", "Web").put("Content", "Visit").put("Images", "").put("Link", host + "/go").toString());
		// The server stops right after the push, so the link must already have been resolved while
		// push ran.
		site.stop(0);
		java.util.List<Notification> all = shadowOf(notifications()).getAllNotifications();
		assertEquals(3, all.size());
		Application app = RuntimeEnvironment.getApplication();
		// contentView is a RemoteViews; applying it into a throwaway FrameLayout inflates the
		// layout so its TextViews can be read.
		View shown = all.get(0).contentView.apply(app, new FrameLayout(app));
		assertEquals("Bonus", ((TextView) shown.findViewById(R.id.rn_title)).getText().toString());
		assertEquals("Come back", ((TextView) shown.findViewById(R.id.re_desc)).getText().toString());
		// no Play Store on the device: the market link opens the Play web page
		Intent link = shadowOf(all.get(0).contentIntent).getSavedIntent();
		// getSavedIntent returns the Intent that the notification's PendingIntent wraps.
		assertEquals("https://play.google.com/store/apps/details?id=com.example.freegame1", link.getDataString());
		// without a link, a tap opens the game
		Intent game = shadowOf(all.get(1).contentIntent).getSavedIntent();
		// An empty Link leaves an intent aimed at SlotMachineActivity by component rather than a
		// data URI.
		assertEquals(SlotMachineActivity.class.getName(), game.getComponent().getClassName());
		// the redirected link opens the page it lands on
		assertEquals(host + "/landing", shadowOf(all.get(2).contentIntent).getSavedIntent().getDataString());
	}

	@Test
	public void brokenPushShowsNothing() {
		push("{\"Title\":\"no content\"}");
		push(null);
		// Neither the payload without Content nor the null payload may post anything.
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}
}
