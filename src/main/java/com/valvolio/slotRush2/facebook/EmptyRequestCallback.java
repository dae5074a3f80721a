/*
 * Ignores the response of a Graph request; deleteRequest uses it because the outcome of a delete
 * is not checked.
 */
package com.valvolio.slotRush2.facebook;

import com.facebook.Request;
import com.facebook.Response;

class EmptyRequestCallback implements Request.Callback {
	final FacebookSession owner;
	
	EmptyRequestCallback(FacebookSession owner)
	{
this.owner=owner;
}
		@Override
		public void onCompleted(Response response) {}
}
