/*
 * Callback handed to the remote payment service; it opens the activities the service names and
 * otherwise answers with fixed values.
 */
package com.alipay.android.app.b;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.IRemoteServiceCallback;

class k extends IRemoteServiceCallback.Stub {
	final i a;

	k(i aOwner) {
		a = aOwner;
	}

	@Override
	public void a(String packageName, String intentName, int flag,
			Bundle extra) {
		// Requests that name no package or class, or that name this app's own package, are
		// ignored.
		if (packageName == null || intentName == null
				|| packageName.equals(a.a.getPackageName())) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		if (extra == null) {
			extra = new Bundle();
		}

		try {
			// The int flag reaches the launched activity as the CallingPid extra; if adding the
			// extras fails, the error is logged and the launch still goes ahead.
			extra.putInt("CallingPid", flag);
			intent.putExtras(extra);
		} catch (Exception e) {
			e.printStackTrace();
		}

		intent.setClassName(packageName, intentName);
		a.a.startActivity(intent);
	}

	@Override
	public boolean a() {
		// Always answers false.
		return false;
	}

	@Override
	public void a(boolean success, String forceDisplay) {
	}
}
