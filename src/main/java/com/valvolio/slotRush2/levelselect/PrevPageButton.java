/*
 * Handles a click on the previous-page control. It calls changePage(0), which steps back and
 * clamps at 0. On page 0 it passes prevButton to sceneManager's c and b, and whenever nextButton's
 * p() is null it re-registers nextButton through b and a.
 */
package com.valvolio.slotRush2.levelselect;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.c.c_2;

class PrevPageButton extends PressableButton {
	final LevelSelectScene scene;

	PrevPageButton(LevelSelectScene scene, float pX, float pY, org.andengine.opengl.c.d.d pTexture) {
		super(pX, pY, pTexture);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		scene.changePage(0);
		if (scene.currentPage == 0 && scene.prevButton.p() != null) {
			scene.sceneManager.c(scene.prevButton);
			scene.sceneManager.b((org.andengine.c.d.d) scene.prevButton);
		}

		if (scene.currentPage < scene.pageCount && scene.nextButton.p() == null) {
			scene.sceneManager.b((c_2) scene.nextButton);
			scene.sceneManager.a((org.andengine.c.d.d) scene.nextButton);
		}
	}
}
