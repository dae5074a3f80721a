package com.valvolio.slotRush2.social;

import com.facebook.Request;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONObject;

/** The social tests' part: friends on Facebook and on the server, Facebook login from the lobby, lobby taps. */
class Social {
	/** A Facebook friend of the local account who also plays: known to the server as a player. */
	static String friend(String id, String name) throws Exception {
		Request.addFriend(id, name);
		return Game.post("Login", new JSONObject().put("MCode", "device-" + id).put("Type", "facebook").put("Account", id)
				.put("UserName", name).put("Friends", "[]")).getString("UserID");
	}

	/** Launches the game and logs in with the lobby's Invite (Facebook) button. */
	static MainScene facebookLogin(Game game) {
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap(Game.first(lobby, "com.valvolio.slotRush2.scene.InviteButton"));
		game.until(() -> game.scenes().currentScene instanceof MainScene, 30000);
		game.run(2000);
		return (MainScene) game.scenes().currentScene;
	}

	/** Taps the lobby's Facebook button and waits for the friends ranking dialog; returns its list. */
	static ListView openFriends(Game game, MainScene main) {
		game.tap(Game.first(main, "com.valvolio.slotRush2.scene.TapSprite"));
		game.until(() -> game.activity.loadingDialog.isShowing(), 5000);
		game.run(500);
		return (ListView) game.activity.loadingDialog.findViewById(R.id.last_item);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

}
