// Stand-in for the game engine (AndEngine): CardinalSplineMoveModifierConfig, the control points of a path.
package org.andengine.c.a;

public class c {
	final float[] mX, mY;

	public c(int count, float tension) {
		mX = new float[count];
		mY = new float[count];
	}

	public void a(int index, float x, float y) {
		mX[index] = x;
		mY[index] = y;
	}
}
