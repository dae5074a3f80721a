// Stand-in for the game engine (AndEngine): TextureRegion.
package org.andengine.opengl.c.d;

public class d implements b {
	private final org.andengine.opengl.c.e mTexture;
	/**
	 * No scale or rotation here, unlike AndEngine's TextureRegion.
	 */
	private final float mX, mY, mWidth, mHeight;

	public d(org.andengine.opengl.c.e texture, float x, float y, float width, float height) {
		mTexture = texture;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public org.andengine.opengl.c.e getTexture() {
		return mTexture;
	}

	public float getTextureX() {
		return mX;
	}

	public float getTextureY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
