/*
 * Checks the pop-up that shows the server's stored system messages once Start leads to MainScene.
 * The store already holds the first contact's welcome, and the test adds a newer message with a
 * link. Showing the InfoDialog empties the store. Pages are ordered newest first. Okay moves to
 * the older page and Next moves back. The link's clickable span starts a VIEW intent, and Cancel
 * closes the dialog.
 */
package com.valvolio.slotRush2.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.database.MessageStore;
import com.valvolio.slotRush2.game.InfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The system messages the server sent show in a pop-up over the lobby: pages, a link, close. */
@RunWith(RobolectricTestRunner.class)
public class MessagePopupTest {

	/**
	 * Reads a TextView's text by id. It fails with a cast error if the view is not a TextView.
	 */
	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void messagesPageAndOpenTheirLink() {
		Game game = new Game();
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		MessageStore store = new MessageStore(game.activity);
		// the first contact's welcome, then a later message with a link
		game.until(() -> store.getAll().size() == 1, 10000);
		store.insert("Update", "New themes", "http://127.0.0.1/themes");
		game.run(4000);
		game.tap(Game.find(lobby, StartButton.class).get(0));
		game.waitFor(MainScene.class);
		game.until(() -> ShadowDialog.getLatestDialog() instanceof InfoDialog, 3000);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		// The popup has taken every message out of the store.
		assertTrue(store.getAll().isEmpty());

		// newest first; only Next is offered
		assertEquals("Update", text(popup, R.id.dialog_title));
		assertEquals("New themes", text(popup, R.id.dialog_text));
		assertEquals("For more, visit: http://127.0.0.1/themes", text(popup, R.id.dialog_link));
		// On the newest page Next is hidden, and Okay leads to the older message.
		assertEquals(View.GONE, popup.findViewById(R.id.playnext).getVisibility());
		TextView link = (TextView) popup.findViewById(R.id.dialog_link);
		((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
		// getNextStartedActivity returns the intent the span's click started.
		Intent opened = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://127.0.0.1/themes", opened.getDataString());

		popup.findViewById(R.id.playokay).performClick();
		assertEquals("Welcome", text(popup, R.id.dialog_title));
		// The welcome has no link, so the link line is empty instead of carrying the "For more,
		// visit:" prefix.
		assertEquals("", text(popup, R.id.dialog_link));
		// On the oldest page Okay is hidden, and Next returns to the newer message.
		assertEquals(View.GONE, popup.findViewById(R.id.playokay).getVisibility());
		popup.findViewById(R.id.playnext).performClick();
		assertEquals("Update", text(popup, R.id.dialog_title));

		popup.findViewById(R.id.playcancel).performClick();
		assertFalse(popup.isShowing());
	}
}
