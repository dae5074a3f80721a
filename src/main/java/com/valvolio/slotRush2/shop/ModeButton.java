/*
 * Button that opens a new ShopScene for a fixed mode through ShopScene.sceneNavigator.enterGame.
 * The mode is set at construction, and only 0, 1 and 5 have cases in ShopScene.
 */
package com.valvolio.slotRush2.shop;

import com.valvolio.slotRush2.game.TouchButton;

class ModeButton extends TouchButton {
	private final int mode;

	ModeButton(float x, float y, org.andengine.opengl.c.d.d textureRegion, org.andengine.opengl.c.d.d textureRegionSelected, org.andengine.opengl.d.e vertexBufferObjectManager, int mode) {
		super(x, y, textureRegion, textureRegionSelected, vertexBufferObjectManager);
		this.mode = mode;
	}

	@Override
	public void onTap() {
		ShopScene.sceneNavigator.enterGame(new ShopScene(this.mode), false, true, true);
	}
}
