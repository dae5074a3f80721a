/*
 * Last Graph step of the login chain. If the friend list request fails, it shows the login-failed
 * toast and restores the lobby buttons when a scene is set. Otherwise it records every friend id
 * on the session, caches the user list as facebookFriend and starts the login thread.
 */
package com.valvolio.slotRush2.facebook;

import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.valvolio.slotRush2.R;

import java.util.ArrayList;
import java.util.List;

class FriendsCallback implements Request.GraphUserListCallback {
	final UserInfoCallback parent;
	
	FriendsCallback(UserInfoCallback parent)
	{
this.parent = parent;
}

		@Override
		public void onCompleted(List<GraphUser> users, Response response) {
			FacebookRequestError error = response.getError();
			if (error != null) {
				Log.e("TT", "好友信息获取错误" + error.toString());
				Toast.makeText(parent.parent.owner.game.activity, R.string.facebook_login_failed, Toast.LENGTH_LONG).show();
				if (parent.parent.owner.lobbyScene != null)
					parent.parent.owner.lobbyScene.restoreButtons();
			} else {
				Log.v("TT", "好友信息获取" + users.size() + "好友个数");

				// A fresh list replaces any earlier friendIds; it must be filled before
				// startLoginThread, since LoginRunnable sends it to the server.
				parent.parent.owner.friendIds = new ArrayList<String>();
				for (int i = 0; i < users.size(); i++) {
					// Collect the friend's facebook id
					parent.parent.owner.friendIds.add(users.get(i).getId());
					Log.v("TT", "好友的facebookId和名称===" + users.get(i).getId() + users.get(i).getName());
				}
				parent.parent.owner.userCache.put("facebookFriend", users);
				parent.parent.owner.startLoginThread();
			}
		}
	}
