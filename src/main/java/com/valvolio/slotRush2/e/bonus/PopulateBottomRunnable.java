/*
 * Runnable, queued by showBottomRow, that clears the bottom row, places a header, then adds four
 * bonus entries top to bottom.
 */
package com.valvolio.slotRush2.e.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;

class PopulateBottomRunnable implements Runnable {
	final BonusPickScene owner;

	PopulateBottomRunnable(BonusPickScene bonusPickScene) {
		owner = bonusPickScene;
	}

	@Override
	public void run() {
		owner.bottomRow.z();
		
		ScaledSprite header = new ScaledSprite(0, 0, owner.resources.getCurrentRegion(4), owner.resources.getVertexBufferObjectManager());
		
		header.c((owner.bottomRow.b_() - header.b_())/2, owner.resources.scaleHeight(20));
		
		// nextY starts 20 scaled units below the header, and each addBottomItem call moves it
		// further down.
		owner.nextY = header.s() + header.i() + owner.resources.scaleHeight(20);
		
		owner.bottomRow.b(header);
		
		// Each pair is a texture index and the bonus index later given to trySelect; call order
		// sets the vertical order.
		owner.addBottomItem(2, 6);
		owner.addBottomItem(4, 7);
		owner.addBottomItem(5, 8);
		owner.addBottomItem(3, 9);
	}
}
