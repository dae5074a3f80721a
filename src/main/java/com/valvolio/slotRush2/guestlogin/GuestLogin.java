/*
 * Starts a guest login. The constructor tags the game as "guest", creates a UserSync for that name
 * and reads the device id. login() then runs GuestLoginTask on a new thread; the task reads these
 * fields and reports failure back to the lobby.
 */
package com.valvolio.slotRush2.guestlogin;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.server.UserSync;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.scene.LobbyScene;

public class GuestLogin {
	public static boolean loginInProgress = false;

	String guestName = "guest";

	String userId;
	LobbyScene listener;
	ResourceManager settings = ResourceManager.getInstance();
	/**
	 * Depends on settings being set first: field initializers run in declaration order, so moving
	 * this line above settings would read a null settings.
	 */
	PlayerData prefs = PlayerData.getInstance(settings.activity);
	private DataStore accountStore = DataStore.getInstance();
	String deviceId;
	UserSync session;

	public GuestLogin(LobbyScene listener) {
		SlotMachineActivity.gameTag = guestName;
		session = new UserSync(guestName);
		deviceId = settings.getDeviceId();
		this.listener = listener;
	}

	public void login() {
		new Thread(new GuestLoginTask(this)).start();
	}
}
