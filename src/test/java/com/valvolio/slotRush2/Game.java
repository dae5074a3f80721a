package com.valvolio.slotRush2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** The host's part: starts the server stand-in, launches the activity under Robolectric, lets the engine run, taps. */
public class Game {
	public final ActivityController<SlotMachineActivity> controller;
	public final SlotMachineActivity activity;

	public Game() {
		try {
			System.setProperty("slot.server", GameServer.start(0));
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		controller = Robolectric.buildActivity(SlotMachineActivity.class).setup();
		activity = controller.get();
		until(activity::k, 10000);
	}

	/** Lets the engine, the timers and the UI thread run for about ms milliseconds. */
	public void run(long ms) {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;)
			step();
	}

	public void step() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	public boolean until(BooleanSupplier done, long ms) {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			if (done.getAsBoolean())
				return true;
			step();
		}
		if (!done.getAsBoolean())
			throw new AssertionError("timed out after " + ms + " ms in " + scene());
		return true;
	}

	public SceneManager scenes() {
		return SceneManager.getInstance();
	}

	public PlayerData player() {
		return PlayerData.getInstance(activity);
	}

	public Object scene() {
		SceneManager s = scenes();
		return s.transitionActive && s.currentGame != null ? s.currentGame : s.currentScene;
	}

	public <T> T waitFor(Class<T> type) {
		until(() -> type.isInstance(scene()), 20000);
		return type.cast(scene());
	}

	/** Every entity of the type under root, in tree order. */
	public static <T> List<T> find(c_2 root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect((a_2) root, type, found);
		return found;
	}

	private static <T> void collect(a_2 e, Class<T> type, List<T> found) {
		if (type.isInstance(e))
			found.add(type.cast(e));
		for (int i = 0; i < e.x(); i++)
			collect((a_2) e.b(i), type, found);
	}

	/** Taps the middle of the entity, as a finger on the screen would. */
	public void tap(c_2 target) {
		a_2 e = (a_2) target;
		float[] o = e.toLocal(0, 0), ex = e.toLocal(1, 0), ey = e.toLocal(0, 1);
		float a = ex[0] - o[0], c = ex[1] - o[1], b = ey[0] - o[0], d = ey[1] - o[1];
		float tx = e.b_() / 2 - o[0], ty = e.i() / 2 - o[1], det = a * d - b * c;
		tapScene((d * tx - b * ty) / det, (a * ty - c * tx) / det);
	}

	public void tapScene(float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		float[] s0 = activity.camera.toScene(0, 0), s1 = activity.camera.toScene(1, 1);
		float vx = (x - s0[0]) / (s1[0] - s0[0]) * view.getWidth(), vy = (y - s0[1]) / (s1[1] - s0[1]) * view.getHeight();
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(t, t, action, vx, vy, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
			run(100);
		}
	}

	public void back() {
		activity.onBackPressed();
		run(300);
	}

	public static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ShadowToast.getTextOfLatestToast();
	}

	/** A finger drawn across the screen from (x1, y1) to (x2, y2), in scene coordinates. */
	public void swipe(float x1, float y1, float x2, float y2) {
		View view = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float[] s0 = activity.camera.toScene(0, 0), s1 = activity.camera.toScene(1, 1);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 10; i++) {
			float x = x1 + (x2 - x1) * i / 10, y = y1 + (y2 - y1) * i / 10;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(t, t + i * 20, action, (x - s0[0]) / (s1[0] - s0[0]) * view.getWidth(),
					(y - s0[1]) / (s1[1] - s0[1]) * view.getHeight(), 0);
			view.dispatchTouchEvent(event);
			event.recycle();
			run(20);
		}
		run(100);
	}

	/** Taps the entity at the given fractions of its width and height (one part of a control, such as a tab of a tab strip). */
	public void tapAt(c_2 target, float across, float down) {
		a_2 e = (a_2) target;
		float[] o = e.toLocal(0, 0), ex = e.toLocal(1, 0), ey = e.toLocal(0, 1);
		float a = ex[0] - o[0], c = ex[1] - o[1], b = ey[0] - o[0], d = ey[1] - o[1];
		float tx = e.b_() * across - o[0], ty = e.i() * down - o[1], det = a * d - b * c;
		tapScene((d * tx - b * ty) / det, (a * ty - c * tx) / det);
	}

	/** Play on the lobby as a guest; returns the lobby (MainScene) once it shows. */
	public MainScene login() {
		LobbyScene lobby = waitFor(LobbyScene.class);
		run(4000);
		tap(first(lobby, "com.valvolio.slotRush2.scene.StartButton"));
		MainScene main = waitFor(MainScene.class);
		run(2000);
		return main;
	}

	/** The first entity under root of a class the tests cannot name (package-private). */
	public static c_2 first(c_2 root, String className) {
		try {
			return (c_2) find(root, Class.forName(className)).get(0);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The texts shown under root, in tree order (the engine stand-in keeps a text in mText). */
	public static List<String> texts(c_2 root) {
		try {
			java.lang.reflect.Field f = org.andengine.c.g.b_2.class.getDeclaredField("mText");
			f.setAccessible(true);
			List<String> texts = new ArrayList<String>();
			for (org.andengine.c.g.b_2 t : find(root, org.andengine.c.g.b_2.class))
				texts.add(String.valueOf(f.get(t)));
			return texts;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Asks the server stand-in directly, as another device or the server's own view would. */
	public static JSONObject post(String endpoint, JSONObject body) throws Exception {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(GameServer.start(0) + "V2/" + endpoint).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.toString().getBytes("UTF-8"));
		return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
	}
}
