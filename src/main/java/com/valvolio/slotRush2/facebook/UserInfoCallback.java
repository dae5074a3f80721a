/*
 * Handles the current-user Graph request. With a user, it stores the name and id on the session,
 * caches the user as facebookInfo and requests the friend list for FriendsCallback. Without one,
 * it restores the lobby buttons and shows a toast.
 */
package com.valvolio.slotRush2.facebook;

import android.util.Log;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

class UserInfoCallback implements Request.GraphUserCallback {
	final SessionStatusListener parent;
	
UserInfoCallback(SessionStatusListener parent)
{
this.parent = parent;}

		@Override
		public void onCompleted(GraphUser user, Response response) {
			if (user != null) {
				// Both values must be set before the friends request, since LoginRunnable later
				// sends them to the server.
				parent.owner.userName = user.getName();
				parent.owner.userId = user.getId();
				Log.v("TT", "Response : " + response);
				Log.v("TT", "UserID : " + user.getId());
				Log.v("TT", "User FirstName : " + user.getFirstName());
				Log.v("TT", "UserName :" + user.getName());
				parent.owner.userCache.put("facebookInfo", user);
				// Get the user's friends list
				Request.newMyFriendsRequest(Session.getActiveSession(), new FriendsCallback(this)).executeAsync();
			} else {
				parent.owner.lobbyScene.restoreButtons();
				Toast.makeText(parent.owner.game.activity, 2131034299, Toast.LENGTH_LONG).show();
			}

		}
	}
