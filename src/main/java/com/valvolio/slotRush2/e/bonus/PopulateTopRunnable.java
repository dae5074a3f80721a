/*
 * Runnable, queued by showTopRow, that clears the top row, places a header, adds three reward
 * entries and then refreshes highlights.
 */
package com.valvolio.slotRush2.e.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;

class PopulateTopRunnable implements Runnable {
	final BonusPickScene owner;

	PopulateTopRunnable(BonusPickScene bonusPickScene) {
		owner = bonusPickScene;
	}

	@Override
	public void run() {
		owner.topRow.z();
		ScaledSprite header = new ScaledSprite(0, 0, owner.resources.getCurrentRegion(5), owner.resources.getVertexBufferObjectManager());
		header.c((owner.topRow.b_() - header.b_())/2, owner.resources.scaleHeight(20));
		
		owner.nextY = header.s() + header.i() + owner.resources.scaleHeight(20);
		
		owner.topRow.b(header);
		
		// Symbols 5, 4 and 3 are listed in that order, each with its own texture.
		owner.addTopItem(94, owner.resources.createSymbol(5));
		owner.addTopItem(93, owner.resources.createSymbol(4));
		owner.addTopItem(92, owner.resources.createSymbol(3));
		
		// Runs last, so the new sprites show the current selection at once.
		owner.refreshItemTextures();
	}
}
