package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.scene.MainScene;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Links the guest account using the given friend ids and user name. On status 200 it saves the id
 * and, as the token, the user name, loads the profile and levels, then shows the main scene.
 */
class LoginTask implements Runnable {
	final UserSync owner;
	private final String account;
	private final ArrayList friendIds;
	private final String userName;

	LoginTask(UserSync userSync, String fbId, ArrayList friendIds, String userName) {
		this.owner = userSync;
		this.account = fbId;
		this.friendIds = friendIds;
		this.userName = userName ;
	}

	public void run() {
		try {
			JSONObject dataObj = ApiClient.guestToFacebook(account, friendIds, userName);
			if (dataObj != null && dataObj.getInt("Status") == 200) {

				owner.userId = dataObj.optString("UserID");
				// The user id must be in prefs before fetchUserInfo, because UserInfoTask reads it
				// from there.
				owner.prefs.setUserId(owner.userId);
				owner.prefs.setToken(userName) ;
				// Both loads block this thread, so the scene switch sees their results.
				owner.fetchUserInfo();
				owner.loadLevels();

				MainScene mainScene = new MainScene(0.0F);
				SceneManager.getInstance().switchScene(mainScene, 3);
			}
		} catch (Exception e) {
			return;
		}finally{
			// Cleared on every exit, including failure or a non-200 status.
			owner.config.activity.skipActivityResult = false;
		}
	}
}
