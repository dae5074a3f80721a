package com.valvolio.slotRush2.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.valvolio.slotRush2.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A friend's Facebook app request, opened with the game: shown, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class AppRequestTest {

	@Test
	public void incomingRequestIsShownAndDeleted() throws Exception {
		Request.addAppRequest("77", "Alice", "{\"badge_of_awesomeness\":\"3\",\"social_karma\":\"5\"}");
		Game game = new Game();
		// the game opened from the request's notification
		game.activity.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fbconnect://success?request_ids=77,78")));
		Social.facebookLogin(game);
		assertTrue(ShadowToast.showedToast("Alice sent you a gift\n\nBadge: 3 Karma: 5"));

		// the request's data, read again: gone once the game deleted it
		final Object[] data = { "no answer" };
		new Request(Session.getActiveSession(), "77", null, HttpMethod.GET, new Request.Callback() {
			public void onCompleted(Response response) {
				data[0] = response.getGraphObject().getProperty("data");
			}
		}).executeAsync();
		game.run(100);
		assertEquals(null, data[0]);
	}
}
