/*
 * Pairs a RequestContext with a RequestCallback. Only the callback is public, and settings is
 * taken from the ResourceManager singleton at construction.
 */
package com.valvolio.slotRush2.facebook;

import android.app.Activity;

import com.valvolio.slotRush2.manager.ResourceManager;

public class RequestHolder {
	private RequestContext context;
	public RequestCallback callback;
	private ResourceManager settings = ResourceManager.getInstance();
	public RequestHolder(Activity activity, RequestContext context, RequestCallback callback) {
		this.context = context;
		this.callback = callback;

	}
}
