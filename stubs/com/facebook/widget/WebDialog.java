// Stand-in for the Facebook Android SDK 3.x com.facebook.widget.WebDialog: a requests dialog that, when shown,
// hands its listener a new request id and the recipients, as if the player had sent it.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog {
	private static long lastRequestId;
	private final Bundle parameters;
	private final OnCompleteListener listener;

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	WebDialog(Bundle parameters, OnCompleteListener listener) {
		this.parameters = parameters;
		this.listener = listener;
	}

	public void show() {
		Bundle values = new Bundle();
		values.putString("request", String.valueOf(++lastRequestId));
		String to = parameters.getString("to");
		if (to != null) {
			String[] ids = to.split(",");
			for (int i = 0; i < ids.length; i++)
				values.putString("to[" + i + "]", ids[i]);
		}
		listener.onComplete(values, null);
	}

	public static class RequestsDialogBuilder {
		private final Bundle parameters;
		private OnCompleteListener listener;

		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.parameters = parameters;
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(parameters, listener);
		}
	}
}
