/*
 * Posts a GCM registration id to the server on its own thread, tagged as google; any failure is
 * only logged.
 */
package com.valvolio.slotRush2;

import com.valvolio.slotRush2.api.ApiClient;

class GcmRegisterTask implements Runnable
{
	final GCMIntentService service;
	private final String registrationId;
	
	GcmRegisterTask(GCMIntentService service, String registrationId) {
		this.service = service;
		this.registrationId = registrationId;
	}
	
	@Override
	public void run() {
		try {
			ApiClient.pushReg("google", registrationId, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
