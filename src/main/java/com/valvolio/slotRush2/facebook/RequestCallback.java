/*
 * Single callback method that receives a GraphObject result and a FacebookRequestError together.
 */
package com.valvolio.slotRush2.facebook;

import com.facebook.FacebookRequestError;
import com.facebook.model.GraphObject;

public interface RequestCallback {
	void onCompleted(GraphObject result, FacebookRequestError error);
}
