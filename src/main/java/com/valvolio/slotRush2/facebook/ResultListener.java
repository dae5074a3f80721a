/*
 * Receives a request dialog's outcome; DialogCompleteListener passes an empty id on failure.
 */
package com.valvolio.slotRush2.facebook;

public interface ResultListener {
	void onResult(boolean success, String requestId);
}
