// Stand-in for the game engine (AndEngine): base entity modifier: runs over its duration, calls listeners on start and finish.
package org.andengine.c.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.d.h.a.h;
import org.andengine.d.h.g;

public abstract class f implements org.andengine.d.h.e<c_2> {
	private final float mDuration;
	private final h mEase;
	final float[] mValues;
	private float mElapsed;
	private boolean mStarted, mAutoUnregister = true;
	boolean mFinished;
	private final List<g<c_2>> mListeners = new CopyOnWriteArrayList<g<c_2>>();

	f(float duration, h ease, float... values) {
		mDuration = duration;
		mEase = ease;
		mValues = values;
	}

	public void a(boolean autoUnregister) {
		mAutoUnregister = autoUnregister;
	}

	public void a(g<c_2> listener) {
		mListeners.add(listener);
	}

	protected void a(c_2 item) {
		for (g<c_2> l : mListeners) l.a(this, item);
	}

	public boolean isFinished() {
		return mFinished;
	}

	public boolean expired() {
		return mFinished && mAutoUnregister;
	}

	public void reset() {
		mElapsed = 0;
		mStarted = mFinished = false;
	}

	public float onUpdate(float seconds, c_2 item) {
		if (mFinished) return 0;
		if (!mStarted) {
			mStarted = true;
			for (g<c_2> l : mListeners) l.b(this, item);
		}
		float used = step(seconds, item);
		if (mFinished) a(item);
		return used;
	}

	float step(float seconds, c_2 item) {
		float used = Math.max(0, Math.min(seconds, mDuration - mElapsed));
		mElapsed += used;
		mFinished = mElapsed >= mDuration;
		float p = mDuration <= 0 ? 1 : mElapsed / mDuration;
		// Casts to this stub's entity class, so any other entity throws here; AndEngine's
		// modifiers take any IEntity.
		apply((a_2) item, mEase == null ? p : mEase.a(p));
		return used;
	}

	void apply(a_2 item, float p) {
	}

	float value(int i, float p) {
		return mValues[i] + (mValues[i + 1] - mValues[i]) * p;
	}
}
