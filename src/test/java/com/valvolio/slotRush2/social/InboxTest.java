package com.valvolio.slotRush2.social;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gifts and messages inbox: an empty friend tab collects nothing; a friend's gift is listed and collected; the system tab. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

	@Test
	public void friendGiftIsListedAndCollected() throws Exception {
		String erin = Social.friend("400", "Erin");
		Game game = new Game();
		MainScene main = Social.facebookLogin(game);
		long coins = game.player().getCoins();

		// empty inbox: no friend rows, refresh collects nothing
		GiftGameScene inbox = openInbox(game, main);
		assertEquals(0, Game.find(inbox, MessageEntry.class).size());
		game.tap(Game.first(inbox, "com.valvolio.slotRush2.social.RefreshButton"));
		game.until(() -> game.scene() == main, 5000);
		assertEquals(coins, game.player().getCoins());

		Game.post("Gifts", new JSONObject().put("UserID", erin).put("To", "100000000000001"));
		inbox = openInbox(game, main);
		assertEquals(1, Game.find(inbox, MessageEntry.class).size());
		assertEquals("Erin sent you a gift", Game.texts(Game.find(inbox, MessageEntry.class).get(0)).get(0));
		game.tap(Game.first(inbox, "com.valvolio.slotRush2.social.RefreshButton"));
		game.until(() -> game.scene() == main, 5000);
		assertEquals(coins + 1000, game.player().getCoins());
		assertEquals(0, Game.post("MyMessages", new JSONObject().put("UserID", game.player().getUserId())).getInt("User"));

		// collected, the gift is gone; the tab's right half shows the system messages, still uncollected
		inbox = openInbox(game, main);
		assertEquals(0, Game.find(inbox, MessageEntry.class).size());
		game.tapAt(Game.first(inbox, "com.valvolio.slotRush2.social.TabToggleButton"), 0.75f, 0.5f);
		assertEquals("Welcome", Game.texts(Game.find(inbox, MessageEntry.class).get(0)).get(0));
	}

	static GiftGameScene openInbox(Game game, MainScene main) {
		Social.openFriends(game, main);
		game.activity.loadingDialog.findViewById(R.id.exitButton).performClick();
		GiftGameScene inbox = game.waitFor(GiftGameScene.class);
		game.run(1000);
		return inbox;
	}
}
