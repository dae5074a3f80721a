package com.valvolio.slotRush2.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The friends ranking dialog, then a gift to a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendsRankingTest {
	static String alice;

	@BeforeClass
	public static void friends() throws Exception {
		alice = Social.friend("200", "Alice");
		Social.friend("201", "Bob");
		String carol = Social.friend("202", "Carol");
		// Alice wins 5000 coins, so she leads the ranking; Carol loses 5000, so she comes fourth
		Game.post("WinGames", new JSONObject().put("UserID", alice).put("Type", "Normal").put("G", 5000));
		Game.post("WinGames", new JSONObject().put("UserID", carol).put("Type", "Normal").put("G", -5000));
	}

	@Test
	public void rankingListsFriendsByCoinsAndAGiftGoesToTheTappedFriendOncePerDay() throws Exception {
		Game game = new Game();
		ListView list = Social.openFriends(game, Social.facebookLogin(game));
		assertEquals(4, list.getChildCount());
		String[] names = { "Alice", "Bob", "Local Player", "Carol" }, gold = { "15000", "10000", "10000", "5000" };
		for (int i = 0; i < 4; i++) {
			View row = list.getChildAt(i);
			assertEquals(names[i], Social.text(row, R.id.FriendRank_level));
			assertEquals(gold[i], Social.text(row, R.id.FriendRank_gold));
			assertEquals("Lv1", Social.text(row, R.id.FriendRank_rank));
		}
		assertEquals(R.drawable.player_rank_one, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.FriendRank_icon)).getDrawable()).getCreatedFromResId());
		// the fourth place shows its rank as a number
		assertEquals("4", Social.text(list.getChildAt(3), R.id.FriendRank_ranktext));
		assertEquals(R.drawable.button_gift, giftImage(list.getChildAt(0)));

		// a gift: the gift icon of Alice's row
		list.getChildAt(0).findViewById(R.id.FriendRank_giftButton).performClick();
		game.until(() -> "Gift sent!".equals(Game.lastToast()), 5000);
		game.run(200);
		assertEquals(R.drawable.button_gift_disable, giftImage(list.getChildAt(0)));
		assertEquals(R.drawable.button_gift, giftImage(list.getChildAt(1)));
		assertEquals(1, friendGifts());

		// a second gift the same day: the server refuses it, nothing more is shown or sent
		ShadowToast.reset();
		list.getChildAt(0).findViewById(R.id.FriendRank_giftButton).performClick();
		game.run(1000);
		assertEquals(null, Game.lastToast());
		assertEquals(1, friendGifts());

		// the first place's row, scrolled out and reused for the fourth place, drops its medal
		View reused = list.getAdapter().getView(3, list.getChildAt(0), list);
		assertEquals("4", Social.text(reused, R.id.FriendRank_ranktext));
		assertNull(((ImageView) reused.findViewById(R.id.FriendRank_icon)).getDrawable());
	}

	static int giftImage(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.FriendRank_giftButton)).getDrawable()).getCreatedFromResId();
	}

	/** The gifts from the local player in Alice's inbox on the server. */
	static int friendGifts() throws Exception {
		JSONArray msgs = Game.post("MyMessages", new JSONObject().put("UserID", alice)).getJSONArray("MsgData");
		int n = 0;
		for (int i = 0; i < msgs.length(); i++)
			if (msgs.getJSONObject(i).getString("FUser").equals("Local Player"))
				n++;
		return n;
	}
}
