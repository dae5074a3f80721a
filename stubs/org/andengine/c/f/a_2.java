// Stand-in for the game engine (AndEngine): AnimatedSprite, steps its tiles on update and tells its listener.
package org.andengine.c.f;

import org.andengine.entity.sprite.AnimatedSprite;

public class a_2 extends f {
	private long mFrameMillis;
	private boolean mLoop, mAnimating, mStarted;
	private float mElapsed;
	private b mListener;

	public a_2(float x, float y, org.andengine.opengl.c.d.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}

	public void a(long frameMillis, boolean loop) {
		a(frameMillis, loop, null);
	}

	public void a(long frameMillis, boolean loop, b listener) {
		mFrameMillis = Math.max(1, frameMillis);
		mLoop = loop;
		mListener = listener;
		mElapsed = 0;
		mTile = 0;
		mStarted = false;
		mAnimating = true;
	}

	public void b() {
		mAnimating = false;
	}

	@Override
	protected void a(float seconds) {
		super.a(seconds);
		if (mAnimating) animate(seconds);
	}

	private void animate(float seconds) {
		b l = mListener;
		AnimatedSprite plain = this instanceof AnimatedSprite ? (AnimatedSprite) this : null;
		int loops = mLoop ? -1 : 0;
		if (!mStarted) {
			mStarted = true;
			if (l != null) {
				l.a(this, loops);
				if (plain != null) l.a(plain, loops);
			}
		}
		int count = ((org.andengine.opengl.c.d.c) textureRegion).a();
		mElapsed += seconds * 1000;
		int frame = (int) (mElapsed / mFrameMillis);
		if (frame >= count) {
			if (mLoop) {
				mElapsed %= mFrameMillis * count;
				frame = (int) (mElapsed / mFrameMillis);
				if (l != null) {
					l.b(this, loops, loops);
					if (plain != null) l.b(plain, loops, loops);
				}
			} else {
				mAnimating = false;
				if (l != null) {
					l.a(this);
					if (plain != null) l.a(plain);
				}
				return;
			}
		}
		if (frame != mTile) {
			int old = mTile;
			mTile = frame;
			if (l != null) {
				l.a(this, old, frame);
				if (plain != null) l.a(plain, old, frame);
			}
		}
	}
}
