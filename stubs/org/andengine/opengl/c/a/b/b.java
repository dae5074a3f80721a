// Stand-in for the game engine (AndEngine): ITextureAtlasSource.
package org.andengine.opengl.c.a.b;

public interface b {
	int c();

	int d();
}
