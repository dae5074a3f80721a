// Stand-in for the AppsFlyer SDK (pre-4 static API) com.appsflyer.AppsFlyerLib: keeps the key, counts tracking calls.
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

public class AppsFlyerLib {
	public static String appsFlyerKey;
	public static int trackingCalls;

	public static void setAppsFlyerKey(String key) {
		appsFlyerKey = key;
	}

	public static void sendTracking(Context context) {
		trackingCalls++;
	}

	public static void onActivityPause(Activity activity) {
	}

	public static void onActivityResume(Activity activity) {
	}
}
