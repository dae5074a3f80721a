// Stand-in for the game engine (AndEngine): Line from (x1, y1) to (x2, y2).
package org.andengine.c.c;

public class a_2 extends org.andengine.c.a_2 {
	public a_2(float x1, float y1, float x2, float y2, org.andengine.opengl.d.e vbom) {
		super(x1, y1);
		j = x2 - x1;
		k_3 = y2 - y1;
	}

	public void b(float width) {
	}

	public void a(org.andengine.d.d.a color) {
		mRed = color.mRed;
		mGreen = color.mGreen;
		mBlue = color.mBlue;
	}
}
