/*
 * Loads the player's messages from the server and publishes them to the shared data store. The
 * friend and system message counts go under their own keys, and a list of MessageInfo built from
 * MsgData goes under messageList. The counts are stored before the list is parsed, so a failure
 * while parsing leaves the new counts beside the previous list.
 */
package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.MessageInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageListTask implements Runnable {
	final UserSync owner;

	MessageListTask(UserSync sync) {
		this.owner = sync;
	}
	
	public void run() {
		try {
			JSONObject json = ApiClient.myMessages();
			int status = json.optInt("Status");
			if (json != null && status == 200) {
				int friendMessages = json.getInt("User");
				owner.dataStore.put("friendMsgNum",Integer.valueOf(friendMessages));
				int sysMessages = json.getInt("Sys");
				owner.dataStore.put("systemMsgNum",Integer.valueOf(sysMessages));

				JSONArray array = json.getJSONArray("MsgData");

				ArrayList data = new ArrayList();
				// Every message field is read with an opt call, so a missing field becomes 0 or an
				// empty string instead of aborting the list.
				for (int i = 0; i < array.length(); i++) {
					JSONObject msgObj = array.getJSONObject(i);
					int ident = msgObj.optInt("ID");
					String type = msgObj.optString("Type");
					String fUser = msgObj.optString("FUser");
					int from = msgObj.optInt("From");
					String msg = msgObj.optString("Msg");
					String dt = msgObj.optString("Dt");
					int gold = msgObj.optInt("Gold");
					int dimond = msgObj.optInt("Diamond");
					int X2 = msgObj.optInt("X2");
					int X3 = msgObj.optInt("X3");
					int X5 = msgObj.optInt("X5");
					int status_ = msgObj.optInt("Status");
					data.add(new MessageInfo(ident, type, fUser, from, msg, dt, gold, dimond, X2, X3, X5, status_));
				}
				owner.dataStore = DataStore.getInstance();
				owner.dataStore.put("messageList",data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
