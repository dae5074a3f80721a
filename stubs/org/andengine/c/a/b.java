// Stand-in for the game engine (AndEngine): CardinalSplineMoveModifier (moves through the control points, straight between them).
package org.andengine.c.a;

public class b extends f {
	private final c mPath;

	public b(float duration, c path) {
		super(duration, null);
		mPath = path;
	}

	@Override
	void apply(org.andengine.c.a_2 item, float p) {
		int last = mPath.mX.length - 1, i = Math.max(0, Math.min((int) (p * last), last - 1));
		float t = p * last - i;
		item.c(mPath.mX[i] + (mPath.mX[i + 1] - mPath.mX[i]) * t, mPath.mY[i] + (mPath.mY[i + 1] - mPath.mY[i]) * t);
	}
}
