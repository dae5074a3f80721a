/*
 * Drives the promo-code flow on the invite hub's third page and checks that a code pays exactly
 * once. enter opens the hub, taps the promo sprite, types into the newest alert dialog, confirms
 * it and taps the promo button. The test redeems one code and checks the result popup, the local
 * balances and the server's record. It then enters the same code and an unknown one, and expects a
 * refusal toast each time with no further payment.
 */
package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.menu.invite.InviteScene;
import com.valvolio.slotRush2.scene.MainScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The hub's last page takes a promo code in a dialog; redeem pays what the server grants, once. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {

	/**
	 * Returns the hub so callers can inspect its buttons. Each 300 ms run gives the dialog or
	 * scene change time to settle before the next touch.
	 */
	static InviteScene enter(Game game, MainScene main, String code) {
		InviteScene hub = new InviteHubTest().openHub(game, main, 3);
		game.tap(Game.first(hub, InviteHubTest.HUB + "PromoSprite"));
		game.run(300);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's custom view is a LinearLayout whose first child is the code field.
		LinearLayout box = (LinearLayout) org.robolectric.Shadows.shadowOf(dialog).getView();
		((EditText) box.getChildAt(0)).setText(code);
		// The neutral button submits the typed text. The promo button is tapped only after the
		// dialog closes.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		game.run(300);
		game.tap(Game.first(hub, InviteHubTest.HUB + "PromoButton"));
		return hub;
	}

	@Test
	public void promoCodePaysOnceAndAWrongCodeIsRefused() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		// Balances are baselines, so every check is relative. For example, starting with 10000
		// coins and 0 gems, a redemption must leave 20000 and 5.
		long coins = game.player().getCoins(), gems = game.player().getCredits();

		// the server's code: the result popup shows the grant and credits it
		enter(game, main, "SLOT66");
		BonusResultScene result = game.waitFor(BonusResultScene.class);
		game.run(500);
		assertTrue(Game.texts(result).contains("Coin  X  10000"));
		assertEquals(coins + 10000, game.player().getCoins());
		assertEquals(gems + 5, game.player().getCredits());
		assertEquals(1, game.player().getItemCount(3));
		// The server's Currency must equal the local coins, so the grant was stored on the server
		// and not only shown.
		assertEquals(coins + 10000, Rewards.server(game).getLong("Currency"));
		game.back();
		game.waitFor(MainScene.class);

		// the same code again, then a wrong one: refused with a toast, the button back, nothing more paid
		String refused = game.activity.getString(com.valvolio.slotRush2.R.string.str_unused_promo);
		for (String code : new String[] { "SLOT66", "NOPE" }) {
			// Clearing the toasts keeps lastToast from matching the previous round's refusal.
			org.robolectric.shadows.ShadowToast.reset();
			InviteScene hub = enter(game, main, code);
			game.until(() -> refused.equals(Game.lastToast()), 5000);
			game.run(300);
			// After a refusal, exactly one PromoButton is on the hub again.
			assertEquals(1, Game.find(hub, Class.forName(InviteHubTest.HUB + "PromoButton")).size());
			game.back();
			game.waitFor(MainScene.class);
		}
		assertEquals(coins + 10000, game.player().getCoins());
		assertEquals(coins + 10000, Rewards.server(game).getLong("Currency"));
	}
}
