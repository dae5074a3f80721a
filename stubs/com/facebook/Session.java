// Stand-in for the Facebook Android SDK 3.x com.facebook.Session: one local account, opened at once.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
	private static final Session active = new Session();
	private SessionState state = SessionState.CREATED;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/**
	 * Opens at once and calls the callback on the calling thread, ignoring the activity and
	 * allowLoginUI; the Facebook SDK may show a login screen and report the state change later.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		active.state = SessionState.OPENED;
		callback.call(active, active.state, null);
		return active;
	}

	public static Session getActiveSession() {
		return active;
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	@Override
	public String toString() {
		return "{Session state:" + state + "}";
	}
}
