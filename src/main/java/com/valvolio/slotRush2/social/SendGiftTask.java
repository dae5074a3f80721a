package com.valvolio.slotRush2.social;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;

import org.json.JSONObject;

/**
 * Runs on a background thread. On Status 200 it shows a toast, has the UI thread switch
 * adapter.holder's gift button to disabled and finishes missions. Other statuses and exceptions
 * change nothing.
 */
class SendGiftTask implements Runnable {
	final FriendRankAdapter adapter;
	private final String userId;

	SendGiftTask(FriendRankAdapter adapter,String id) {
		this.adapter=adapter;
		this.userId=id;
	}

	@Override
	public void run() {
        try {
            JSONObject response = ApiClient.gifts(userId);
            if (response != null) {
                int status = response.optInt("Status");
                if (status == 200) {
                	adapter.resources.showToastResource(R.string.gift_success);
                    adapter.resources.activity.runOnUiThread(new GiftDisableTask(adapter.holder));
                    adapter.missions.notifyBalanceChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
