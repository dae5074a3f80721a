/*
 * Turns a Facebook requests dialog's completion into a ResultListener call. Any error, including a
 * cancel, reports failure with an empty id. A result without a "request" value also reports
 * failure. Otherwise the request id is reported as success.
 */
package com.valvolio.slotRush2.facebook;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

class DialogCompleteListener implements WebDialog.OnCompleteListener {
	final InviteDialog owner;
	
private final ResultListener callback;
	
	DialogCompleteListener(InviteDialog owner,ResultListener callback)
	{
this.owner=owner;
this.callback = callback;
}

		@Override
		public void onComplete(Bundle values, FacebookException error) {
			if (error != null) {
				if (error instanceof FacebookOperationCanceledException) {
					callback.onResult(false, "");
				} else {
					callback.onResult(false, "");
				}
				return;
			}
			final String requestId = values.getString("request");
			if (requestId != null) {
				callback.onResult(true, requestId);
			} else {
				callback.onResult(false, "");
			}
		}
	}
