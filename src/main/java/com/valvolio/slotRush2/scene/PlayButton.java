/*
 * A button for LittleGameScene whose click calls play at the scene's small multiplier with type 1.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.PressableButton;

class PlayButton extends PressableButton {

	final LittleGameScene scene;

	PlayButton(LittleGameScene scene, float x, float y, org.andengine.opengl.c.d.d textureRegion) {
		super(x, y, textureRegion);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		scene.play(scene.typeSmall, 1);

	}

}
