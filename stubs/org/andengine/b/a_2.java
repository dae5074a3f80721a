// Stand-in for the game engine (AndEngine): Engine: holds the scene and camera; its update thread steps them while the game runs.
package org.andengine.b;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.b.b.d;
import org.andengine.c.d.e;

public class a_2 implements Runnable {
	public final org.andengine.b.c.b options;
	private final Queue<Runnable> mRunnables = new ConcurrentLinkedQueue<Runnable>();
	private final List<d> mUpdateHandlers = new CopyOnWriteArrayList<d>();
	private final org.andengine.opengl.c.f mTextureManager = new org.andengine.opengl.c.f();
	private final org.andengine.opengl.a.c mFontManager = new org.andengine.opengl.a.c();
	private volatile e mScene;
	private Thread mUpdateThread;

	public a_2(org.andengine.b.c.b options) {
		this.options = options;
	}

	public void a(Runnable runnable) {
		mRunnables.add(runnable);
	}

	public void a(d handler) {
		mUpdateHandlers.add(handler);
	}

	public void b(d handler) {
		mUpdateHandlers.remove(handler);
	}

	public void a(e scene) {
		mScene = scene;
	}

	public e d() {
		return mScene;
	}

	public org.andengine.b.a.a_2 f() {
		return options.camera;
	}

	public org.andengine.opengl.c.f i() {
		return mTextureManager;
	}

	public org.andengine.opengl.a.c j() {
		return mFontManager;
	}

	public synchronized void start() {
		if (mUpdateThread == null) {
			mUpdateThread = new Thread(this, "UpdateThread");
			mUpdateThread.setDaemon(true);
			mUpdateThread.start();
		}
	}

	/**
	 * Lets the update thread end at its next step, and a later start() makes a new one;
	 * AndEngine's stop only pauses updates.
	 */
	public synchronized void stop() {
		mUpdateThread = null;
	}

	@Override
	public void run() {
		long last = System.nanoTime();
		while (true) {
			try {
				// Waits a fixed 33 ms before each step; AndEngine's base Engine steps without a
				// fixed wait.
				Thread.sleep(33);
			} catch (InterruptedException x) {
				return;
			}
			synchronized (this) {
				if (mUpdateThread != Thread.currentThread()) return;
				long now = System.nanoTime();
				onUpdate((now - last) / 1e9f);
				last = now;
			}
		}
	}

	private void onUpdate(float seconds) {
		for (Runnable r; (r = mRunnables.poll()) != null;) r.run();
		for (d handler : mUpdateHandlers) handler.a_(seconds);
		e scene = mScene;
		if (scene != null) scene.onUpdate(seconds);
		org.andengine.b.a.a.a hud = f().j();
		if (hud != null) hud.onUpdate(seconds);
	}

	public synchronized void onTouch(int action, float surfaceX, float surfaceY) {
		float[] p = f().toScene(surfaceX, surfaceY);
		org.andengine.input.a.a_2 event = new org.andengine.input.a.a_2(action);
		org.andengine.b.a.a.a hud = f().j();
		if (hud != null && hud.onSceneTouchEvent(event, p[0], p[1])) return;
		e scene = mScene;
		if (scene != null) scene.onSceneTouchEvent(event, p[0], p[1]);
	}
}
