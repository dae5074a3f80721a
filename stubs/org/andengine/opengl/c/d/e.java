// Stand-in for the game engine (AndEngine): TextureRegionFactory.
package org.andengine.opengl.c.d;

public class e {
	public static d a(org.andengine.opengl.c.e texture, org.andengine.opengl.c.a.b.b source, int x, int y) {
		return new d(texture, x, y, source.c(), source.d());
	}
}
