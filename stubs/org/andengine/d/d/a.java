// Stand-in for the game engine (AndEngine): Color.
package org.andengine.d.d;

public class a {
	public static final a b_3 = new a(1, 1, 1);
	public static final int B = b_3.g();
	/**
	 * No alpha channel here, unlike AndEngine's Color.
	 */
	public final float mRed, mGreen, mBlue;

	public a(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}

	public int g() {
		return 0xFF000000 | (int) (mRed * 255) << 16 | (int) (mGreen * 255) << 8 | (int) (mBlue * 255);
	}
}
