package com.valvolio.slotRush2.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.manager.ResourceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** Start mode 0: a device the server knows goes from the splash straight to the lobby. No network, then a server
	 * that can't be reached: both logins keep the lobby; then the Facebook login. */
	@Test
	public void failedLoginsKeepTheLobbyThenFacebookLogsIn() throws Exception {
		// this device contacted the server before (its id as the game reads it)
		ResourceManager.getInstance().activity = Robolectric.buildActivity(SlotMachineActivity.class).get();
		Game.post("Contact", new JSONObject().put("MCode", ResourceManager.getInstance().getDeviceId()));
		Game game = new Game();
		game.until(() -> !(game.scene() instanceof LoadingScene), 20000);
		LobbyScene lobby = (LobbyScene) game.scene();
		game.run(4000);

		ConnectivityManager cm = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		game.tap(lobby.playButton);
		assertEquals(game.activity.getString(R.string.network_not_available), Game.lastToast());
		assertNotNull(lobby.playButton.p());
		shadowOf(cm).setActiveNetworkInfo(network);

		String api = ApiClient.apiUrl;
		ApiClient.apiUrl = "http://127.0.0.1:1/V2/";
		game.tap(lobby.playButton);
		game.until(() -> game.activity.getString(R.string.activity_login_fail_message).equals(Game.lastToast()), 10000);
		game.run(300);
		assertNotNull(lobby.playButton.p());
		assertNull(lobby.bonusSprite.p());
		game.tap(lobby.inviteButton);
		game.until(() -> game.activity.getString(R.string.net_error).equals(Game.lastToast()), 10000);
		game.run(300);
		assertNotNull(lobby.inviteButton.p());
		assertSame(lobby, game.scene());
		ApiClient.apiUrl = api;

		game.tap(lobby.inviteButton);
		game.waitFor(MainScene.class);
		// the login stores its type just after it switches to MainScene, on its own thread
		game.until(() -> "facebook".equals(game.player().getLoginType()), 5000);
		assertEquals("facebook", game.player().getLoginType());
		assertEquals("Local Player", game.player().getUserName());
	}
}
