// Stand-in for the game engine (AndEngine): BitmapTextureAtlas (nothing is loaded).
package org.andengine.opengl.c.a.a;

public class a_2 implements org.andengine.opengl.c.e {
	public a_2(org.andengine.opengl.c.f textureManager, int width, int height) {
	}

	public void a(org.andengine.opengl.c.a.a.a.a source, int x, int y) {
	}

	public void load() {
	}
}
