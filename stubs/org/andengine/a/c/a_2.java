// Stand-in for the game engine (AndEngine): Sound: silent, keeps its state.
package org.andengine.a.c;

public class a_2 {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public void a(boolean looping) {
		mLooping = looping;
	}

	public void a(float volume) {
		mVolume = volume;
	}

	public void e() {
		mPlaying = true;
	}
}
