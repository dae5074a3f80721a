/*
 * Performs the guest login request off the calling thread. On status 200 it stores the returned
 * user id, login type and name, refreshes ads, loads user info and levels, and switches to the
 * main scene. Otherwise it shows a failure toast and restores the lobby buttons.
 */
package com.valvolio.slotRush2.guestlogin;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.server.AdManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;

class GuestLoginTask implements Runnable {
	final GuestLogin owner;


	GuestLoginTask(GuestLogin owner) {

		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			String status = "guest";


			JSONObject dataByName = ApiClient.login(owner.guestName, owner.deviceId,status, null);

			// optInt yields 0 when Status is missing or not numeric, so such replies take the
			// failure branch.
			if (dataByName != null && dataByName.optInt("Status") == 200){


				owner.settings.activity.skipActivityResult = false;



				owner.userId = dataByName.optString("UserID");
				owner.prefs.setUserId(owner.userId);
				new AdManager(owner.settings.activity).refreshAds();

				owner.prefs.setLoginType(status);
				owner.prefs.setUserName("guest");

				// Runs only after the user id has been stored in prefs, and before the scene
				// switch.
				owner.session.fetchUserInfo();
				owner.session.loadLevels();


				MainScene mainScene = new MainScene(0.0F);

				SceneManager.getInstance().switchScene(mainScene,3);

			}else{
				owner.settings.showToastResource(R.string.activity_login_fail_message);
				owner.listener.restoreButtons();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
