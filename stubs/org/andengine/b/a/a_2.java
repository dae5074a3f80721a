// Stand-in for the game engine (AndEngine): Camera, with its HUD.
package org.andengine.b.a;

public class a_2 {
	private float mX, mY, mWidth, mHeight;
	private org.andengine.b.a.a.a mHud;

	public a_2(float x, float y, float width, float height) {
		a(x, y, width, height);
	}

	public void a(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public float g() {
		return mHeight;
	}

	public void a(org.andengine.b.a.a.a hud) {
		mHud = hud;
	}

	public org.andengine.b.a.a.a j() {
		return mHud;
	}

	public boolean k() {
		return mHud != null;
	}

	/**
	 * Takes fractions of the surface (0 to 1), not pixels as AndEngine's Camera does.
	 */
	public float[] toScene(float surfaceX, float surfaceY) {
		return new float[] { mX + surfaceX * mWidth, mY + surfaceY * mHeight };
	}
}
