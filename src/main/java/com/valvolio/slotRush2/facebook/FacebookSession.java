/*
 * Drives the Facebook login and the handling of incoming app requests. login checks the network
 * and opens the session, and SessionStatusListener then calls onSessionStateChange. The listener
 * also starts a chain of Graph callbacks, UserInfoCallback and then FriendsCallback, which fill
 * userName, userId and friendIds before startLoginThread runs LoginRunnable against the game
 * server. The package-visible fields are this shared state: the callbacks write it and the
 * runnable reads it. Separately, a request id read from the launching intent is fetched once a
 * session is open, handed on through requestHolder, then deleted.
 */
package com.valvolio.slotRush2.facebook;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.server.UserSync;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.scene.LobbyScene;

import java.util.ArrayList;

/**
 * Handles the Facebook session, the login against our server and incoming app requests.
 */
public class FacebookSession {

	String userName;

	String userId;

	String serverUserId;

	ArrayList<String> friendIds;

	// Status callback for Facebook session.
	private Session.StatusCallback sessionCallback = new SessionStatusListener(this);

	RequestHolder requestHolder;

	/**
	 * First id from the launch intent's request_ids parameter, or null when there is none; it is
	 * checked on every opened session state.
	 */
	private String requestId;

	private String provider = "facebook";

	/**
	 * Chooses LoginRunnable's branch: true stores the server user and switches scene, false hands
	 * the data to userSync.login.
	 */
	boolean fromLogin;

	ResourceManager game;

	UserSync userSync;

	DataStore userCache;

	PlayerData prefs;

	LobbyScene lobbyScene;

	public FacebookSession(LobbyScene lobbyScene) {
		game = ResourceManager.getInstance();
		prefs = PlayerData.getInstance(game.activity);
		this.lobbyScene = lobbyScene;
		userCache = DataStore.getInstance();
		userSync = new UserSync(provider);
		initRequestHolder();
		readIntentRequest();
	}

	/**
	 * Leaves lobbyScene null, which is why the callbacks check it before calling restoreButtons.
	 */
	public FacebookSession() {
		super();
		game = ResourceManager.getInstance();
		prefs = PlayerData.getInstance(game.activity);
		userCache = DataStore.getInstance();
		userSync = new UserSync(provider);
		initRequestHolder();
		readIntentRequest();
	}

	public void openSession() {
		Session.openActiveSession(game.activity, true, sessionCallback);
	}

	public void onSessionStateChange(Session session, SessionState state, Exception exception) {
		Log.i("TT", "onSessionStateChange-Session:" + session.toString());
		if (state.isOpened()) {
			if (requestId != null)
				fetchRequestInfo(requestId);
		}
	}

	public void fetchRequestInfo(String requestId) {
		Request request = new Request(Session.getActiveSession(), requestId, null, HttpMethod.GET, new RequestResponseCallback(this, requestId));
		Request.executeBatchAsync(request);
	}

	/**
	 * fromLogin must be stored before openSession, because the login thread started at the end of
	 * the callback chain reads it; LoginRunnable clears skipActivityResult in its finally block.
	 */
	public void login(boolean fromLogin) {
		 
		 boolean valid = ApiClient.checkNetwork(true);
		 if (valid) {
			game.activity.skipActivityResult = true;
			this.fromLogin = fromLogin;
			SlotMachineActivity.gameTag = "facebook";
			openSession();
		} else {
			game.showToastResource(R.string.net_error);
		}
	}

	public void startLoginThread() {
		Thread loginThread = new Thread(new LoginRunnable(this));
		loginThread.start();
	}

	/**
	 * Removes a handled request on Facebook once its info has been shown.
	 */
	public void deleteRequest(String requestId) {
		Request request = new Request(Session.getActiveSession(), requestId, null, HttpMethod.DELETE, new EmptyRequestCallback(this));
		Request.executeBatchAsync(request);
	}

	public void initRequestHolder() {
		requestHolder = new RequestHolder(game.activity, new InviteStatusListener(this), new RequestInfoListener(this));
	}

	public void readIntentRequest() {
		Intent intent = game.activity.getIntent();
		Uri uri = intent.getData();
		if (uri != null) {
			String requestIds = uri.getQueryParameter("request_ids");
			if (requestIds != null) {
				// Only the first of several ids is kept, so "12,34" gives "12".
				this.requestId = requestIds.split(",")[0];
				Log.i("TT", "Request id: " + this.requestId);
			}
		}
	}

}
