/*
 * Moves RankingScene back one page and hides prevButton on return to page 1.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class PrevPageButton extends PressableButton {

	final RankingScene owner;

	PrevPageButton(RankingScene scene, float pX, float pY, d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		owner = scene;
	}

	@Override
	public void onClick() {
		owner.currentPage--;
			// Page 1 is the floor: a click there drops to 0, is reset to 1, and redraws nothing.
			if(owner.currentPage < 1){
			owner.currentPage = 1;
		}else{
			if (owner.currentPage == 1 && !owner.isFirstPage) {
				owner.isFirstPage = true;
				owner.hideButton(owner.prevButton);
			}
			owner.showPage();
		}

	}

}
