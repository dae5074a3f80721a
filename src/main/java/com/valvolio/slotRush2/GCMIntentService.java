/*
 * Receives GCM events. Registration marks the app as registered and sends the stored id to the
 * server on a new thread. Each pushed message carries a JSON payload that becomes an update
 * notification.
 */
package com.valvolio.slotRush2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valvolio.slotRush2.api.UpdateHelper;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService 
{
	public GCMIntentService() 
	{
		// The base class gets the same sender id list that GcmHelper passes to
		// GCMRegistrar.register.
		super(new String[] { "YOUR_GCM_SENDER_ID" });
	}

	@Override
	protected void onError(Context context, String errorId) {

	}

	@Override
	protected void onMessage(Context context, Intent msg) {
		Bundle bundle = msg.getExtras();
		// MessageData must be a JSON object with Images, Title, Content and Link strings. A
		// missing key or malformed JSON is caught and only logged, so no notification appears.
		String dataString = bundle.getString("MessageData");
		try {
			JSONObject json = new JSONObject(dataString);
			String images = json.getString("Images");
			UpdateHelper.showUpdateNotification(context, json.getString("Title"), json.getString("Content"), images, json.getString("Link"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i("TT", "onRegistered");
		GcmHelper.markRegistered();
		// The id that is sent is the one GCMRegistrar has stored, not the registrationId argument.
		String storedRegistrationId = GCMRegistrar.getRegistrationId(context);
		// 這裡主要是用來向伺服器註冊推播訊息的 ID
		new Thread(new GcmRegisterTask(this, storedRegistrationId)).start();
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {

	}
}
