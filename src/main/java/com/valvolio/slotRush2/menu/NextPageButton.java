/*
 * Moves RankingScene forward one page, shows prevButton when leaving page 1, and redraws the rows.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class NextPageButton extends PressableButton {

	final RankingScene owner;

	NextPageButton(RankingScene scene, float pX, float pY, d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		owner = scene;
	}

	@Override
	public void onClick() {
		owner.currentPage++;
		// The page is incremented first and rolled back if it is out of range. With maxPageLimit
		// at 5, page 4 is the last reachable page, even when pageCount is higher.
		if (owner.currentPage < owner.maxPageLimit && owner.currentPage <= owner.pageCount) {
			if (owner.isFirstPage) {
				owner.isFirstPage = false;
				owner.showButton(owner.prevButton);
			}
			owner.showPage();
		} else {
			owner.currentPage--;
		}

	}

}
