package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.bonus2.BonusGameScene;
import com.valvolio.slotRush2.scene.GameScene;

class SpinButtonAction extends BonusGameScene {

	final SlotBoard scene;

	SpinButtonAction(SlotBoard scene, GameScene gameScene) {
		super(gameScene);
		this.scene = scene;
	}

	@Override
	public void setFinished() {
		musicPlayer.pauseBackgroundMusic();
		// Pending spins win over free spins; the controls are unlocked only when both counts are
		// zero or below.
		if (scene.pendingSpins > 0) {
			scene.resultPending = true;
			scene.session.reelGroup.stopSpin(false);
		} else if (scene.freeSpinCount > 0) {
			scene.startSpin(scene.freeSpinCount, false);
		} else if (scene.pendingSpins <= 0
				&& scene.freeSpinCount <= 0) {
			scene.setControlsLocked(false);
		}
	}
}
