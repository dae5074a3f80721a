/*
 * PaymentScene used by SeckillCheckTask. When it finishes, pending spins set resultPending and
 * stop the reels with false; with no pending spins the board's controls are unlocked.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.menu.invite.PaymentScene;

class SeckillAction extends PaymentScene {

	final SeckillCheckTask owner;

	SeckillAction(SeckillCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public void setFinished() {
		if (owner.scene.pendingSpins > 0) {
			owner.scene.resultPending = true;
			owner.scene.session.reelGroup.stopSpin(false);
		} else {
			owner.scene.setControlsLocked(false);
		}
	}

}
