// Stand-in for the game engine (AndEngine): Music: silent, keeps its playing state.
package org.andengine.a.b;

public class a_2 {
	private boolean mPlaying, mLooping;

	public boolean a() {
		return false;
	}

	public void a(boolean looping) {
		mLooping = looping;
	}

	public void e() {
		mPlaying = true;
	}

	public void f() {
		mPlaying = false;
	}

	public boolean j() {
		return mPlaying;
	}
}
