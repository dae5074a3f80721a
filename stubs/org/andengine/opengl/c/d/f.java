// Stand-in for the game engine (AndEngine): TiledTextureRegion, a grid of tiles; its size is one tile's.
package org.andengine.opengl.c.d;

public class f implements c {
	private final d[] mTiles;

	private f(d[] tiles) {
		mTiles = tiles;
	}

	public static f a(org.andengine.opengl.c.e texture, int x, int y, int width, int height, int columns, int rows, boolean rotated) {
		d[] tiles = new d[columns * rows];
		float w = (float) width / columns, h = (float) height / rows;
		for (int n = 0; n < tiles.length; n++) tiles[n] = new d(texture, x + n % columns * w, y + n / columns * h, w, h);
		return new f(tiles);
	}

	public int a() {
		return mTiles.length;
	}

	public d a(int tile) {
		return mTiles[tile];
	}

	public org.andengine.opengl.c.e getTexture() {
		// Always tile 0 here; AndEngine's TiledTextureRegion answers for its current tile index.
		return mTiles[0].getTexture();
	}

	public float getTextureX() {
		return mTiles[0].getTextureX();
	}

	public float getTextureY() {
		return mTiles[0].getTextureY();
	}

	public float getWidth() {
		return mTiles[0].getWidth();
	}

	public float getHeight() {
		return mTiles[0].getHeight();
	}
}
