/*
 * Logs in to the game server in the background with the Facebook id, name and friend ids gathered
 * earlier. On failure it shows a network toast and restores the lobby buttons when a scene exists.
 * On success, fromLogin decides between two paths: storing the server user and opening the main
 * scene, or handing the data to userSync.login. Ads are refreshed afterwards.
 */
package com.valvolio.slotRush2.facebook;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.server.AdManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;

class LoginRunnable implements Runnable {
	final FacebookSession owner;
	
LoginRunnable(FacebookSession owner)
{
this.owner=owner;}

	@Override
	public void run() {
		try {
			JSONObject loginResult = ApiClient.login(SlotMachineActivity.gameTag, owner.userId, owner.userName, owner.friendIds);
			// A null result or any Status other than 200 counts as failure; optInt gives 0 when
			// Status is absent.
			if (loginResult == null || loginResult.optInt("Status") != 200) {
				owner.game.showToastResource(R.string.net_error);
				if (owner.lobbyScene != null)
					owner.lobbyScene.restoreButtons();
				return;
			}

			if (owner.fromLogin) {
				owner.serverUserId = loginResult.optString("UserID");
				owner.prefs.setUserId(owner.serverUserId);
				owner.prefs.setUserName(owner.userName);
				owner.userSync.fetchUserInfo();
				owner.userSync.loadLevels();
				MainScene scene = new MainScene(0);
				SceneManager.getInstance().switchScene(scene, 3);
				owner.game.activity.skipActivityResult = true;
				owner.prefs.setLoginType("facebook");
			} else {
				owner.userSync.login(owner.userId, owner.friendIds, owner.userName);
			}
			new AdManager(owner.game.activity).refreshAds();
		} catch (Exception e) {
			e.printStackTrace();
			owner.game.showToastResource(R.string.net_error);
			if (owner.lobbyScene != null)
				owner.lobbyScene.restoreButtons();
		} finally {
			// Runs on every exit, including the early return, so the flag always ends cleared.
			owner.game.activity.skipActivityResult = false;
		}
	}
}
