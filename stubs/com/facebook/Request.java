// Stand-in for the Facebook Android SDK 3.x com.facebook.Request: answers at once, from one local account,
// the friends a test adds with addFriend and the app requests it adds with addAppRequest (DELETE removes one).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Request {
	private static final Graph me = new Graph("100000000000001", "Local Player", "Local");
	private static final List<GraphUser> friends = new ArrayList<GraphUser>();
	private static final HashMap<String, Graph> appRequests = new HashMap<String, Graph>();

	private final String graphPath;
	private final HttpMethod method;
	private final Callback callback;

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface GraphUserListCallback {
		void onCompleted(List<GraphUser> users, Response response);
	}

	/**
	 * The session and parameters are ignored, unlike the SDK, which sends them with the request.
	 */
	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.graphPath = graphPath;
		this.method = httpMethod;
		this.callback = callback;
	}

	public static void addFriend(String id, String name) {
		friends.add(new Graph(id, name, name));
	}

	/** An app request a friend sent to the local account: data is the request's data text. */
	public static void addAppRequest(String id, String fromName, String data) throws org.json.JSONException {
		Graph request = new Graph(id, null, null);
		request.put("from", new org.json.JSONObject().put("name", fromName));
		request.put("data", data);
		appRequests.put(id, request);
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			public void onCompleted(Response response) {
				callback.onCompleted((GraphUser) response.getGraphObject(), response);
			}
		});
	}

	public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
		return new Request(session, "me/friends", null, HttpMethod.GET, new Callback() {
			public void onCompleted(Response response) {
				callback.onCompleted(new ArrayList<GraphUser>(friends), response);
			}
		});
	}

	/**
	 * Sends each request on its own, unlike the SDK, which sends them together as one batch.
	 */
	public static void executeBatchAsync(Request... requests) {
		for (Request request : requests)
			request.executeAsync();
	}

	/** As the SDK does, the callback runs on the UI thread. */
	public void executeAsync() {
		// Any other GET path gives an object holding only its id, where the SDK would fetch it or
		// report an error; nothing here ever fails.
		Graph result = null;
		if (method == HttpMethod.GET)
			result = "me".equals(graphPath) ? me : appRequests.containsKey(graphPath) ? appRequests.get(graphPath) : new Graph(graphPath, null, null);
		else
			appRequests.remove(graphPath);
		final Response response = new Response(result);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onCompleted(response);
			}
		});
	}

	private static class Graph extends HashMap<String, Object> implements GraphUser {
		Graph(String id, String name, String firstName) {
			put("id", id);
			put("name", name);
			put("first_name", firstName);
		}

		public Object getProperty(String propertyName) {
			return get(propertyName);
		}

		public String getId() {
			return (String) get("id");
		}

		public String getName() {
			return (String) get("name");
		}

		public String getFirstName() {
			return (String) get("first_name");
		}
	}
}
