// Stand-in for the Facebook Android SDK 3.x com.facebook.SessionState.
package com.facebook;

public enum SessionState {
	CREATED, OPENED;

	public boolean isOpened() {
		return this == OPENED;
	}
}
