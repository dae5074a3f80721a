// Stand-in for the AppsFlyer SDK (pre-4 static API) com.appsflyer.AppsFlyerLib: its calls do nothing.
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

public class AppsFlyerLib {
	public static void setAppsFlyerKey(String key) {
	}

	public static void sendTracking(Context context) {
	}

	public static void onActivityPause(Activity activity) {
	}

	public static void onActivityResume(Activity activity) {
	}
}
