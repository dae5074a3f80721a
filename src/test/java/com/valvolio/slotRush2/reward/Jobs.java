package com.valvolio.slotRush2.reward;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.net.HttpURLConnection;
import java.net.URL;

import org.andengine.c.c_2;
import org.json.JSONObject;

/** The reward tests' part: guest login from the start, entities of package-private classes, the server's view. */
class Jobs {
	static MainScene login(Game game) {
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap(first(lobby, "com.valvolio.slotRush2.scene.StartButton"));
		MainScene main = game.waitFor(MainScene.class);
		game.run(2000);
		return main;
	}

	static c_2 first(c_2 root, String className) {
		try {
			return (c_2) Game.find(root, Class.forName(className)).get(0);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Taps the entity at a fraction of its size (0.5, 0.5 is its middle, as Game.tap), where another area covers its middle. */
	static void tapAt(Game game, c_2 target, float fx, float fy) {
		org.andengine.c.a_2 e = (org.andengine.c.a_2) target;
		float[] o = e.toLocal(0, 0), ex = e.toLocal(1, 0), ey = e.toLocal(0, 1);
		float a = ex[0] - o[0], c = ex[1] - o[1], b = ey[0] - o[0], d = ey[1] - o[1];
		float tx = e.b_() * fx - o[0], ty = e.i() * fy - o[1], det = a * d - b * c;
		game.tapScene((d * tx - b * ty) / det, (a * ty - c * tx) / det);
	}

	/** The texts shown under root, in tree order. */
	static java.util.List<String> texts(c_2 root) {
		try {
			java.lang.reflect.Field f = org.andengine.c.g.b_2.class.getDeclaredField("mText");
			f.setAccessible(true);
			java.util.List<String> all = new java.util.ArrayList<String>();
			for (org.andengine.c.g.b_2 t : Game.find(root, org.andengine.c.g.b_2.class))
				all.add(String.valueOf(f.get(t)));
			return all;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The player's record as the server holds it. */
	static JSONObject server(Game game) throws Exception {
		return post("MyInfo", new JSONObject().put("UserID", game.player().getUserId()));
	}

	static JSONObject post(String endpoint, JSONObject body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("slot.server") + "V2/" + endpoint).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.toString().getBytes("UTF-8"));
		return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
	}
}
