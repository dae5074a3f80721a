/*
 * Runs one invite flow against the server under Robolectric. Two players become Facebook friends
 * of the local account, and the game logs in with Facebook. It opens the friends ranking dialog
 * and then the invite dialog, ticks every friend with select-all, and sends. The server's invite
 * count must then be 2. The hub opened from the ranking dialog must hold that count and move its
 * pager when the scroll handler is tapped.
 */
package com.valvolio.slotRush2.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.GridView;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.menu.invite.InviteScene;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.scene.MainScene;

import org.andengine.c.a_2;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inviting Facebook friends, then the invite and rewards hub. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

	/**
	 * Registers both friends once per class, before the test, so the invite grid holds exactly two
	 * cells.
	 */
	@BeforeClass
	public static void friends() throws Exception {
		Social.friend("300", "Carol");
		Social.friend("301", "Dave");
	}

	@Test
	public void selectAllInvitesEveryFriendAndTheHubCountsThem() throws Exception {
		Game game = new Game();
		MainScene main = Social.facebookLogin(game);
		Social.openFriends(game, main);
		// The share button of the ranking dialog opens the invite dialog, whose grid has one cell
		// per friend.
		game.activity.loadingDialog.findViewById(R.id.shareButton).performClick();
		game.run(500);
		GridView grid = (GridView) game.activity.infoDialog.findViewById(R.id.invite_friends_grid);
		assertEquals(2, grid.getChildCount());
		((CheckBox) game.activity.infoDialog.findViewById(R.id.invite_friends_select)).performClick();
		game.run(300);
		assertTrue(((CheckBox) grid.getChildAt(1).findViewById(R.id.FriendPicker_checkBox)).isChecked());
		game.activity.infoDialog.findViewById(R.id.invite_friends_send_btn).performClick();
		game.run(500);
		assertEquals("Invites sent!", Game.lastToast());
		// A successful send closes the dialog, and the server then counts both invites.
		assertFalse(game.activity.infoDialog.isShowing());
		assertEquals(2, invited(game));

		// the hub, from the ranking dialog: the invite count comes from the server, the pager swipes
		Social.openFriends(game, main);
		game.activity.loadingDialog.findViewById(R.id.startlink).performClick();
		InviteScene hub = game.waitFor(InviteScene.class);
		// Waits up to 5000 for more than four org.andengine.c.c.b instances in the hub before its
		// data is read.
		game.until(() -> Game.find(hub, org.andengine.c.c.b.class).size() > 4, 5000);
		game.run(500);
		// The count stored in DataStore under invited must match the server's 2.
		assertEquals(Integer.valueOf(2), DataStore.getInstance().get("invited"));
		// two invites reach the first reward tier, not yet received
		assertFalse(SlotMachineActivity.inviteRewardReceived);
		// The results are dropped; the loop only looks each page button up by name.
		for (String page : new String[] { "FacebookButton", "ClaimButton", "PromoButton" })
			Game.first(hub, "com.valvolio.slotRush2.menu.invite." + page);
		// The Apply button's x before and after the scroll handler tap shows whether the pager
		// moved.
		a_2 second = (a_2) Game.first(hub, "com.valvolio.slotRush2.menu.invite.ApplyButton");
		float x = second.toLocal(0, 0)[0];
		game.tap(Game.first(hub, "com.valvolio.slotRush2.menu.invite.ScrollHandler"));
		game.run(1000);
		// A rise of more than 100 in that x value counts as the pager having moved.
		assertTrue(second.toLocal(0, 0)[0] > x + 100);
	}

	/**
	 * Reads the Invited count from GetInvitedInfo on the server, apart from anything the game
	 * shows.
	 */
	static int invited(Game game) throws Exception {
		return Game.post("GetInvitedInfo", new JSONObject().put("UserID", game.player().getUserId())).getInt("Invited");
	}
}
