/*
 * Triggers a server sync when connectivity changes and Wi-Fi, or failing that mobile data, is
 * connected.
 */
package com.valvolio.slotRush2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.server.ServerSyncThread;
import com.valvolio.slotRush2.manager.ResourceManager;

public class NetstateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Errors from the connectivity lookup are swallowed, so the receiver never throws.
		try{
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (networkInfo != null && networkInfo.isConnected()) {
			refreshIfOnline();
		} else {
			NetworkInfo mMobileInfo = cm
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mMobileInfo != null && mMobileInfo.isConnected()) {
				refreshIfOnline();
			}
		}
		} catch (Exception e){
			
		}
	}

	/**
	 * Starts ServerSyncThread only while the game activity exists, has not yet synced and
	 * ApiClient.checkNetwork reports the network usable; otherwise the change is ignored.
	 */
	private void refreshIfOnline(){
		if (ResourceManager.getInstance().activity != null){
			if (!ResourceManager.getInstance().activity.serverSynced){
				if (ApiClient.checkNetwork(false)){
					new ServerSyncThread().start();
				}
			}
		}
	}
}
