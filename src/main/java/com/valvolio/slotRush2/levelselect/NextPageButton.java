/*
 * Handles a click on the next-page control. With 8 or fewer levels there is only one page, so it
 * returns at once. Otherwise it calls changePage(1), then passes nextButton to sceneManager's c
 * and b on reaching the last page, and registers prevButton through b and a when past page 0 while
 * prevButton's p() is null.
 */
package com.valvolio.slotRush2.levelselect;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.c.c_2;

class NextPageButton extends PressableButton {
	final LevelSelectScene scene;

	NextPageButton(LevelSelectScene scene, float pX, float pY, org.andengine.opengl.c.d.d pTexture) {
		super(pX, pY, pTexture);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		if(scene.levels.size() <= 8) {
			return;
		}
		
		scene.changePage(1);
		if (scene.currentPage == scene.pageCount - 1
				&& scene.nextButton.p() != null) {
			scene.sceneManager.c(scene.nextButton);
			scene.sceneManager.b((org.andengine.c.d.d) scene.nextButton);
		}
		if (scene.currentPage > 0 && scene.currentPage < scene.pageCount && scene.prevButton.p() == null) {
			//Create back button if needed
			scene.sceneManager.b((c_2) scene.prevButton);
			scene.sceneManager.a((org.andengine.c.d.d) scene.prevButton);
		}

	}
}
