package com.valvolio.slotRush2.social;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.scene.MainScene;

import java.lang.reflect.Field;
import java.util.Map;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.opengl.c.d.d;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F5 the gifts and messages inbox: an empty friend tab collects nothing; a friend's gift is listed and collected; the system tab. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

	@Test
	public void friendGiftIsListedAndCollected() throws Exception {
		String erin = Social.friend("400", "Erin");
		Game game = new Game();
		MainScene main = Social.facebookLogin(game);
		long coins = game.player().getCoins();
		fullSizeBackground();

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

	/**
	 * The stand-in art is all one size, so the inbox background sits mid-screen and its tab strip inside the message list's
	 * touch rectangle (scene 200..1100 x 200..550), which is registered first and takes the tap. Its background gets the size
	 * its layout implies (list 860x395 at 50,115, refresh button at 550), which puts the tabs above that rectangle.
	 */
	@SuppressWarnings("unchecked")
	static void fullSizeBackground() throws Exception {
		Field packs = ResourceManager.class.getDeclaredField("texturePacks"), regions = TexturePackTextureRegionLibrary.class.getDeclaredField("mRegions");
		packs.setAccessible(true);
		regions.setAccessible(true);
		TexturePackTextureRegionLibrary library = ((Map<String, TexturePack>) packs.get(ResourceManager.getInstance()))
				.get("image_little_game_three.xml").getTexturePackTextureRegionLibrary();
		((Map<Integer, d>) regions.get(library)).put(0, new d(library.get(0).getTexture(), 0, 0, 960, 640));
	}

	static GiftGameScene openInbox(Game game, MainScene main) {
		Social.openFriends(game, main);
		game.activity.loadingDialog.findViewById(R.id.exitButton).performClick();
		GiftGameScene inbox = game.waitFor(GiftGameScene.class);
		game.run(1000);
		return inbox;
	}
}
