// Stand-in for the game engine (AndEngine): EngineOptions.
package org.andengine.b.c;

public class b {
	public final org.andengine.b.c.a.b policy;
	public final org.andengine.b.a.a_2 camera;
	private final c mAudio = new c(), mTouch = new c();

	/**
	 * Drops fullscreen and orientation, which AndEngine's options keep.
	 */
	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
		this.policy = policy;
		this.camera = camera;
	}

	public b a(h wakeLock) {
		return this;
	}

	public c d() {
		return mAudio;
	}

	public c e() {
		return mTouch;
	}
}
