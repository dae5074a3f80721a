/*
 * Credits a bonus round's results when run: adds the scene's coin count to TotalDisplay and its
 * diamond count to CreditDisplay, and adds each multiplier count onto a stored item count in the
 * scene's PlayerData.
 */
package com.valvolio.slotRush2.reward;

import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.game.TotalDisplay;

class BonusResultApplier implements Runnable {
	final BonusResultScene scene;

	BonusResultApplier(BonusResultScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		TotalDisplay.addBalance(scene.coinCount);
		CreditDisplay.addBalance(scene.diamondCount);
		scene.stats.setItemCount(3, scene.stats.getItemCount(3) + scene.x2Count);
		scene.stats.setItemCount(4, scene.stats.getItemCount(4) + scene.x3Count);
		scene.stats.setItemCount(5, scene.stats.getItemCount(5) + scene.x5Count);
	}
}
