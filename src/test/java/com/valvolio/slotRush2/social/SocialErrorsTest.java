/*
 * Walks a Facebook player with no friends through failing social calls. The ranking lists only the
 * local player, and an invite to an empty grid ends in a network-error toast. A send to a server
 * that never answers must return the tap within 2 s and toast afterwards. Friend-rank and
 * global-ranking requests to a closed port each toast their own error. ApiClient.apiUrl is static,
 * so its local-port values outlast this test.
 */
package com.valvolio.slotRush2.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.menu.RankingScene;
import com.valvolio.slotRush2.scene.MainScene;
import com.valvolio.slotRush2.server.UserSync;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A Facebook player with no friends, then ranking requests that get no answer (server gone). */
@RunWith(RobolectricTestRunner.class)
public class SocialErrorsTest {

	@Test
	public void noFriendsAndUnansweredRankingRequests() throws Exception {
		Game game = new Game();
		MainScene main = Social.facebookLogin(game);
		ListView list = Social.openFriends(game, main);
		// No friends were added, so the local player is the only row.
		assertEquals(1, list.getChildCount());
		assertEquals("Local Player", Social.text(list.getChildAt(0), R.id.FriendRank_level));

		// an invite to nobody: the server refuses it
		game.activity.loadingDialog.findViewById(R.id.shareButton).performClick();
		game.run(500);
		assertEquals(0, ((GridView) game.activity.infoDialog.findViewById(R.id.invite_friends_grid)).getChildCount());
		game.activity.infoDialog.findViewById(R.id.invite_friends_send_btn).performClick();
		game.run(500);
		assertEquals("Network error. Please try again.", Game.lastToast());
		assertEquals(0, Game.post("GetInvitedInfo", new JSONObject().put("UserID", game.player().getUserId())).getInt("Invited"));

		// the send tap returns while the server stays silent (here for 3 s); its failure is told afterwards
		ShadowToast.reset();
		// Port 0 lets the system pick a free port; nothing accepts on the socket, so requests
		// connect and then get no reply.
		ServerSocket silent = new ServerSocket(0);
		ApiClient.apiUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/V2/";
		// Closing the socket after 3 s ends the wait, so the send can fail within the 10 s allowed
		// below.
		new Thread(() -> {
			try {
				Thread.sleep(3000);
				silent.close();
			} catch (Exception e) {
			}
		}).start();
		long start = System.currentTimeMillis();
		game.activity.infoDialog.findViewById(R.id.invite_friends_send_btn).performClick();
		// The click must return in under 2 s, so the request must not block the tap.
		assertTrue(System.currentTimeMillis() - start < 2000);
		game.until(() -> "Network error. Please try again.".equals(Game.lastToast()), 10000);
		game.activity.infoDialog.dismiss();

		// Port 1 on loopback normally has no listener, so these requests fail quickly.
		ApiClient.apiUrl = "http://127.0.0.1:1/V2/";
		// Calls the friend-rank fetch directly, with the game's tag, outside any dialog.
		new UserSync(SlotMachineActivity.gameTag).fetchFriendRank();
		game.run(300);
		assertEquals("Could not update the friends ranking.", Game.lastToast());

		game.tap(Game.first(main, "com.valvolio.slotRush2.menu.NewRankingButton"));
		game.waitFor(RankingScene.class);
		game.run(1000);
		// The global ranking reports the same failure with its own message.
		assertEquals("Service error. Please try again later.", Game.lastToast());
	}
}
