/*
 * Logs in with Facebook, opens the settings scene and taps its first two share buttons: e-mail,
 * then SMS. The ShareSDK stub keeps the last params shared per platform name, so the test reads
 * the text each platform was given.
 */
package com.valvolio.slotRush2.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.game.ShareButton;
import com.valvolio.slotRush2.menu.SettingsScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sending the app to a friend by e-mail and by SMS, from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

	@Test
	public void appIsSentByEmailAndSms() {
		Game game = new Game();
		MainScene main = Social.facebookLogin(game);
		game.tap(Game.first(main, "com.valvolio.slotRush2.menu.SettingsButton"));
		SettingsScene settings = game.waitFor(SettingsScene.class);
		game.run(1000);
		List<ShareButton> buttons = Game.find(settings, ShareButton.class);
		game.tap(buttons.get(0));
		game.run(300);
		// The e-mail platform must have been handed the text slot.
		assertEquals("slot", ShareSDK.getPlatform(game.activity, Email.NAME).lastShared.text);
		game.tap(buttons.get(1));
		game.run(300);
		assertEquals("slot", ShareSDK.getPlatform(game.activity, ShortMessage.NAME).lastShared.text);
		// Shared! appeared at some point, but the latest toast is Sharing…, so a Sharing… toast
		// follows the last Shared!.
		assertTrue(ShadowToast.showedToast("Shared!"));
		assertEquals("Sharing…", Game.lastToast());
	}
}
