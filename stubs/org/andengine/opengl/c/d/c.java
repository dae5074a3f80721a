// Stand-in for the game engine (AndEngine): ITiledTextureRegion.
package org.andengine.opengl.c.d;

public interface c extends b {
	int a();
}
