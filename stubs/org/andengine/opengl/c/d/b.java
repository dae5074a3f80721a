// Stand-in for the game engine (AndEngine): ITextureRegion.
package org.andengine.opengl.c.d;

public interface b {
	org.andengine.opengl.c.e getTexture();

	float getTextureX();

	float getTextureY();

	float getWidth();

	float getHeight();
}
