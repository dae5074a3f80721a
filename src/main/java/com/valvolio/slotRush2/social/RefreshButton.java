/*
 * Starts the scene's gold load when pressed, but ignores presses while the busy indicator is
 * showing, and LoadGoldTask keeps the indicator up during a load.
 */
package com.valvolio.slotRush2.social;

import com.valvolio.slotRush2.game.PressableButton;

class RefreshButton extends PressableButton {
	final GiftGameScene scene;

	RefreshButton(GiftGameScene scene, float pX, float pY,
			org.andengine.opengl.c.d.d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene=scene;
	}
    @Override
    public void onClick() {
        if (!scene.busyIndicator.isShowing()) {
            scene.loadGold();
        }
    }
}
