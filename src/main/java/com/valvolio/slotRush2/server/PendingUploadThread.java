package com.valvolio.slotRush2.server;

import android.content.Context;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.database.LevelClickLogStore;
import com.valvolio.slotRush2.model.LevelClickRecord;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A background thread that uploads the locally stored level click records and clears them once the server accepts them.
 */
public class PendingUploadThread extends Thread {

	private LevelClickLogStore pendingQueue;

	public PendingUploadThread(Context mContext) {
		pendingQueue = new LevelClickLogStore(mContext);
	}

	@Override
	public void run() {
		super.run();
		try {
			ArrayList<LevelClickRecord> allRecords = pendingQueue.getAll();
			if (allRecords.size() > 0) {
				JSONObject result = ApiClient.levelClick(allRecords);
				if (result.optInt("Status") == 200) {
					pendingQueue.clear();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
