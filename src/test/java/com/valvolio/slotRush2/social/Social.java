package com.valvolio.slotRush2.social;

import com.facebook.Request;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;
import org.json.JSONObject;

import gameserver.GameServer;

/** The social tests' part: friends on Facebook and on the server, Facebook login from the lobby, lobby taps. */
class Social {
	/** A Facebook friend of the local account who also plays: known to the server as a player. */
	static String friend(String id, String name) throws Exception {
		Request.addFriend(id, name);
		return post("Login", new JSONObject().put("MCode", "device-" + id).put("Type", "facebook").put("Account", id)
				.put("UserName", name).put("Friends", "[]")).getString("UserID");
	}

	static JSONObject post(String endpoint, JSONObject body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(GameServer.start(0) + "V2/" + endpoint).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.toString().getBytes("UTF-8"));
		return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
	}

	/** Launches the game and logs in with the lobby's Invite (Facebook) button. */
	static MainScene facebookLogin(Game game) {
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap(first(lobby, "com.valvolio.slotRush2.scene.InviteButton"));
		game.until(() -> game.scenes().currentScene instanceof MainScene, 30000);
		game.run(2000);
		return (MainScene) game.scenes().currentScene;
	}

	/** Taps the lobby's Facebook button and waits for the friends ranking dialog; returns its list. */
	static ListView openFriends(Game game, MainScene main) {
		game.tap(first(main, "com.valvolio.slotRush2.scene.TapSprite"));
		game.until(() -> game.activity.loadingDialog.isShowing(), 5000);
		game.run(500);
		return (ListView) game.activity.loadingDialog.findViewById(R.id.last_item);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the entity at a point given as fractions of its width and height. */
	static void tapAt(Game game, c_2 target, float fx, float fy) {
		a_2 e = (a_2) target;
		float[] o = e.toLocal(0, 0), ex = e.toLocal(1, 0), ey = e.toLocal(0, 1);
		float a = ex[0] - o[0], c = ex[1] - o[1], b = ey[0] - o[0], d = ey[1] - o[1];
		float tx = e.b_() * fx - o[0], ty = e.i() * fy - o[1], det = a * d - b * c;
		game.tapScene((d * tx - b * ty) / det, (a * ty - c * tx) / det);
	}

	/** The texts shown under root, in tree order. */
	static List<String> texts(c_2 root) throws Exception {
		Field f = b_2.class.getDeclaredField("mText");
		f.setAccessible(true);
		List<String> texts = new ArrayList<String>();
		for (b_2 t : Game.find(root, b_2.class))
			texts.add(f.get(t).toString());
		return texts;
	}

	/** The first entity under root of a class the tests cannot name (package-private). */
	static c_2 first(c_2 root, String className) {
		try {
			return (c_2) Game.find(root, Class.forName(className)).get(0);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
