/*
 * applyOnSecondPage opens the rewards hub from the main scene and waits until more than four of
 * its children of the looked-up class exist. It swipes one page to the left and taps apply. The
 * test pays for the bundle through Play, checks both local and server totals, then goes back to
 * the same main scene. Applying a second time must show the not-new-user toast.
 */
package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;

import com.android.vending.billing.InAppBillingService;
import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.menu.invite.InviteScene;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new-user bundle on the rewards hub's second page: once, through Google Play, 1.5M coins, 5 gems, 5 of each prop. */
@RunWith(RobolectricTestRunner.class)
public class NewUserBundleTest {

	static void applyOnSecondPage(Game game, MainScene main) throws Exception {
		game.tap(Game.first(main, "com.valvolio.slotRush2.scene.TouchSprite"));
		InviteScene hub = game.waitFor(InviteScene.class);
		game.until(() -> Game.find(hub, org.andengine.c.c.b.class).size() > 4, 5000);
		game.run(500);
		// The camera maps two points to scene coordinates, and their difference gives the span the
		// swipe is scaled by.
		float[] s0 = game.activity.camera.toScene(0, 0), s1 = game.activity.camera.toScene(1, 1);
		// y lies 4 % of the vertical span from the first point, and the swipe runs from 45 % to 10
		// % of the width, right to left.
		float w = s1[0] - s0[0], y = s0[1] + (s1[1] - s0[1]) * 0.04f;
		game.swipe(s0[0] + w * 0.45f, y, s0[0] + w * 0.1f, y);
		game.run(1500);
		game.tap(Game.first(hub, "com.valvolio.slotRush2.menu.invite.ApplyButton"));
	}

	@Test
	public void bundleIsSoldOnceAndCreditedAlikeOnBothSides() throws Exception {
		Shop.installPlayStore();
		Game game = new Game();
		MainScene main = game.login();
		long coins = game.player().getCoins(), gems = game.player().getCredits();

		InAppBillingService.setNextPurchasePaid(true);
		applyOnSecondPage(game, main);
		Shop.answerPurchase(game);
		assertEquals(coins + 1500000, game.player().getCoins());
		assertEquals(gems + 5, game.player().getCredits());
		// Slots 3 to 5 each receive 5, matching the "5 5 5" check on the server below.
		for (int prop = 3; prop <= 5; prop++)
			assertEquals(5, game.player().getItemCount(prop));
		JSONObject info = Shop.reported(game);
		assertEquals(coins + 1500000, info.getLong("Currency"));
		assertEquals(gems + 5, info.getLong("Diamond"));
		assertEquals("5 5 5", info.getInt("PropsX2") + " " + info.getInt("PropsX3") + " " + info.getInt("PropsX5"));

		// no longer a new user
		game.back();
		// The comparison is against the same MainScene instance, because applyOnSecondPage is
		// called on it again.
		game.until(() -> game.scene() == main, 5000);
		applyOnSecondPage(game, main);
		String notNew = game.activity.getString(R.string.str_not_new_user);
		game.until(() -> notNew.equals(Game.lastToast()), 5000);
	}
}
