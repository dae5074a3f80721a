/*
 * Button that clears the resources' loading flag, calls onHide on the session, and then switches
 * to a new LittleGameScene with argument 6.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.scene.LittleGameScene;

import org.andengine.opengl.c.d.d;

class StartButton extends PressableButton {

	final SlotBoard scene;

	StartButton(SlotBoard scene, float x, float y, d region) {
		super(x, y, region);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		SlotBoard.resources.loading = false;
		scene.session.onHide();
		SceneManager.getInstance().switchScene(new LittleGameScene(
				0.0F), 6);
	}

}
