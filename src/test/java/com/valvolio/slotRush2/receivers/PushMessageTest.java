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

import com.valvolio.slotRush2.GCMIntentService;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Z2: a GCM push, as the push service hands it to GCMIntentService, shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	static void push(String messageData) {
		Intent msg = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("MessageData", messageData);
		Robolectric.buildService(GCMIntentService.class, msg).create().startCommand(0, 1);
	}

	static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void pushShowsNotificationThatOpensTheLinkOrTheGame() throws Exception {
		push(new JSONObject().put("Title", "Bonus").put("Content", "Come back").put("Images", "")
				.put("Link", "market://details?id=com.example.freegame1").toString());
		push(new JSONObject().put("Title", "Hello").put("Content", "Spin").put("Images", "").put("Link", "").toString());
		java.util.List<Notification> all = shadowOf(notifications()).getAllNotifications();
		assertEquals(2, all.size());
		Application app = RuntimeEnvironment.getApplication();
		View shown = all.get(0).contentView.apply(app, new FrameLayout(app));
		assertEquals("Bonus", ((TextView) shown.findViewById(R.id.rn_title)).getText().toString());
		assertEquals("Come back", ((TextView) shown.findViewById(R.id.re_desc)).getText().toString());
		// no Play Store on the device: the market link opens the Play web page
		Intent link = shadowOf(all.get(0).contentIntent).getSavedIntent();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.freegame1", link.getDataString());
		// without a link, a tap opens the game
		Intent game = shadowOf(all.get(1).contentIntent).getSavedIntent();
		assertEquals(SlotMachineActivity.class.getName(), game.getComponent().getClassName());
	}

	@Test
	public void brokenPushShowsNothing() {
		push("{\"Title\":\"no content\"}");
		push(null);
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}
}
