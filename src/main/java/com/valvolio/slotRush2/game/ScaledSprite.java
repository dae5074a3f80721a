/*
 * Sprite that, after the base constructor runs, calls i and j with the texture region's own width
 * and height passed through ResourceManager.scaleWidth and scaleHeight. Plain and tiled regions
 * are handled the same way.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;

import org.andengine.c.f.e;
import org.andengine.opengl.c.d.b;
import org.andengine.opengl.c.d.d;

public class ScaledSprite extends e {

	public ScaledSprite(float pX, float pY, b pTextureRegion,
			org.andengine.opengl.d.e vbom) {
		super(pX, pY, pTextureRegion, vbom);
		// Both constructors repeat this scaling, so any change here must be made in both.
		i(ResourceManager.getInstance().scaleWidth(
				pTextureRegion.getWidth()));
		j(ResourceManager.getInstance().scaleHeight(
				pTextureRegion.getHeight()));
	}

	public ScaledSprite(float pX, float pY, d pTiledTextureRegion,
			org.andengine.opengl.d.e vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		i(ResourceManager.getInstance().scaleWidth(
				pTiledTextureRegion.getWidth()));
		j(ResourceManager.getInstance().scaleHeight(
				pTiledTextureRegion.getHeight()));
	}
}
