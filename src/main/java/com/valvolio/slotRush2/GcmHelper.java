/*
 * Starts GCM registration once the device and manifest pass GCMRegistrar's checks, and tracks in a
 * static flag whether an id is known.
 */
package com.valvolio.slotRush2;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

public class GcmHelper {
	private static final String senderIds[] = { "YOUR_GCM_SENDER_ID" };
	private static boolean registered = false;

	public static void markRegistered(){
		registered = true;
	}
	
	public static void registerDevice(Context context) {
		try {
		    GCMRegistrar.checkDevice(context);
		    GCMRegistrar.checkManifest(context);
		} catch (Exception e) {
		    // A device or manifest that fails the checks leaves the app unregistered and skips
		    // registration.
		    registered = false;
		    return;
		}
		String registrationId = GCMRegistrar.getRegistrationId(context);
		if (registrationId.equals(""))
		{
		    // Registration is not present, we want to register
		    try {
		    	// Registration finishes asynchronously; GCMIntentService.onRegistered then sets
		    	// the flag through markRegistered.
		    	GCMRegistrar.register(context, GcmHelper.senderIds);
		    } catch (Exception e) {
		    }
		}
		else
		{
			registered = true;
		}
	}
}
