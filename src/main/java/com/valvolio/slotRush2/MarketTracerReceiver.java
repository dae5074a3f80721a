/*
 * Handles install referrer broadcasts. It splits the referrer extra into key and value pairs,
 * keeps the known campaign fields and saves a changed utm_source into PlayerData.
 */
package com.valvolio.slotRush2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valvolio.slotRush2.manager.PlayerData;

public class MarketTracerReceiver extends BroadcastReceiver {

	private String utmSource;
	private String utmCampaign;
	private String utmMedium;
	private String utmTerm;
	private String gclid;
	private String utmContent;
	private PlayerData playerData;
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		playerData = PlayerData.getInstance(context);
		Log.i("TT", "onReceive");

		try {
			if (intent == null){
				return;
			}
	
			if (intent.getExtras() == null) {
				return;
			}
			String referringTracer = intent.getExtras().getString("referrer");
			if (referringTracer != null) {
				// For example, utm_source=ads&utm_medium=cpc sets utmSource to ads and utmMedium
				// to cpc. Values are kept as received, with no URL decoding.
				String[] values = referringTracer.split("&");
				for (int i = 0; i < values.length; i++) {
					if (values[i] != null) {
						String[] value = values[i].split("=");
						// A pair with no equals sign, such as a bare utm_term, is skipped. With
						// more than one equals sign, as in a=b=c, only b is kept.
						if (value.length < 2) {
							continue;
						}
						if (value[0].equals("utm_source")) {
							utmSource = value[1];
						} else if (value[0].equals("utm_campaign")) {
							utmCampaign = value[1];
						} else if (value[0].equals("utm_medium")) {
							utmMedium = value[1];
						} else if (value[0].equals("utm_term")) {
							utmTerm = value[1];
						} else if (value[0].equals("utm_content")) {
							utmContent = value[1];
					
						} else if (value[0].equals("gclid")) {
							gclid = value[1];

						}
					}
				}

			}
			// Only utm_source is saved, and only when it differs from the stored value, so a
			// repeated broadcast writes nothing. Any exception during parsing or saving is dropped
			// without logging.
			if (playerData != null && utmSource != null){
				if (!utmSource.equals(playerData.getUtmSource())){
					playerData.setUtmSource(utmSource);
				}
			}

		} catch (Exception e) {

		}

	}

}
