// Stand-in for the game engine (AndEngine): BaseTextureAtlasSource.
package org.andengine.opengl.c.a.b;

public abstract class a implements b {
	protected int c, d;

	public a(int x, int y, int width, int height) {
		c = width;
		d = height;
	}

	public int c() {
		return c;
	}

	public int d() {
		return d;
	}
}
