// Stand-in for the game engine (AndEngine): TiledSprite, shows one tile of a tiled region.
package org.andengine.c.f;

public class f extends e {
	int mTile;

	public f(float x, float y, org.andengine.opengl.c.d.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}
}
