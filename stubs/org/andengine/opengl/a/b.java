// Stand-in for the game engine (AndEngine): FontFactory.
package org.andengine.opengl.a;

public class b {
	public static a_2 a(c fontManager, org.andengine.opengl.c.f textureManager, int width, int height, android.graphics.Typeface typeface, float size, boolean antiAlias, int color) {
		return new a_2(size);
	}
}
