// Stand-in for the game engine (AndEngine): TouchEvent; actions as in MotionEvent (0 down, 1 up, 2 move).
package org.andengine.input.a;

public class a_2 {
	private final int mAction;

	public a_2(int action) {
		mAction = action;
	}

	public int e() {
		return mAction;
	}

	public boolean f() {
		return mAction == 0;
	}

	public boolean g() {
		return mAction == 1;
	}

	public boolean h() {
		return mAction == 2;
	}
}
