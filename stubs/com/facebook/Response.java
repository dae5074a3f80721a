// Stand-in for the Facebook Android SDK 3.x com.facebook.Response.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {
	private final GraphObject graphObject;

	Response(GraphObject graphObject) {
		this.graphObject = graphObject;
	}

	public GraphObject getGraphObject() {
		return graphObject;
	}

	/**
	 * Always null in this stub, so every response looks successful; the Facebook SDK returns a
	 * FacebookRequestError when the request failed.
	 */
	public FacebookRequestError getError() {
		return null;
	}

	@Override
	public String toString() {
		return "{Response: graphObject: " + graphObject + "}";
	}
}
