/*
 * Handles the Graph lookup of an incoming request. It logs the response and passes its graph
 * object and error to the request holder's callback. It then deletes the request on Facebook
 * whether or not the lookup succeeded.
 */
package com.valvolio.slotRush2.facebook;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;

class RequestResponseCallback implements Request.Callback {
	final FacebookSession owner;
	
	private final String requestId;
	
RequestResponseCallback(FacebookSession owner,String requestId){
	this.owner=owner;
	this.requestId = requestId;
	}

	@Override
	public void onCompleted(Response response) {
		Log.i("TT", response.toString());
		GraphObject graphObject = response.getGraphObject();
		FacebookRequestError error = response.getError();
		owner.requestHolder.callback.onCompleted(graphObject, error);
		owner.deleteRequest(requestId);
	}

}
