// Stand-in for the game engine (AndEngine): TimerHandler, calls back after its interval, once or repeating.
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.d {
	private final float mInterval;
	private final boolean mRepeat;
	private final a mCallback;
	private float mElapsed;
	private boolean mFired;

	public b(float interval, boolean repeat, a callback) {
		mInterval = interval;
		mRepeat = repeat;
		mCallback = callback;
	}

	@Override
	public void a_(float seconds) {
		if (mFired) return;
		mElapsed += seconds;
		if (mElapsed >= mInterval) {
			if (mRepeat) mElapsed -= mInterval;
			else mFired = true;
			mCallback.a(this);
		}
	}

	@Override
	public void a_() {
		mElapsed = 0;
		mFired = false;
	}
}
