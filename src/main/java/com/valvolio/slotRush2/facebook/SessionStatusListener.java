/*
 * Session callback: forwards each state change to FacebookSession first. Then, while the session
 * is open, it requests the current user's profile, and login continues in UserInfoCallback.
 */
package com.valvolio.slotRush2.facebook;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusListener implements Session.StatusCallback{
	final FacebookSession owner;

	
	SessionStatusListener(FacebookSession owner){this.owner=owner;}
	@Override
	public void call(Session session, SessionState state, Exception exception) {
		owner.onSessionStateChange(session, state, exception);
		if (session.isOpened()) {
			Request.newMeRequest(Session.getActiveSession(), new UserInfoCallback(this)).executeAsync();
		}
	}
}
