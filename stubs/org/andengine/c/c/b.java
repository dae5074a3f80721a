// Stand-in for the game engine (AndEngine): Rectangle, a coloured box that is also a touch area.
package org.andengine.c.c;

import org.andengine.c.a_2;

public class b extends a_2 implements org.andengine.c.d.d {
	public b(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
		super(x, y);
		j = width;
		k_3 = height;
	}

	public boolean a(float sceneX, float sceneY) {
		float[] p = toLocal(sceneX, sceneY);
		return p[0] >= 0 && p[1] >= 0 && p[0] <= b_() && p[1] <= i();
	}

	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
		return false;
	}

	public void a(float red, float green, float blue, float alpha) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
		mAlpha = alpha;
	}

	/**
	 * Keeps the current alpha, unlike AndEngine's setColor(Color), which copies the colour's alpha
	 * too.
	 */
	public void a(org.andengine.d.d.a color) {
		a(color.mRed, color.mGreen, color.mBlue, mAlpha);
	}

	public void b_(float value) {
	}

	public void c(float value) {
	}

	public void i(float width) {
		j = width;
	}

	public void j(float height) {
		k_3 = height;
	}

	public void i(float width, float height) {
		j = width;
		k_3 = height;
	}
}
