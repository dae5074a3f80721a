/*
 * Confirms the panel's selection. With nothing chosen it shows a toast; otherwise it locks its own
 * input and runs PurchaseRequestTask on a new thread, which unlocks it again only when the request
 * fails.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class ConfirmPurchaseButton extends PressableButton {
	final BonusPanel panel;

	ConfirmPurchaseButton(BonusPanel panel,
			float pX, float pY,
			d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.panel = panel;
	}

	@Override
	public void onClick() {
		
			if ( panel.owned2x2== 0 && panel.owned2x3== 0 && panel.owned2x5== 0) {
				
				panel.config.showToastResource(R.string.toast_diamond_selection);
			} else {
				setInputLocked(true);
				new Thread(
						new PurchaseRequestTask(this)).start();
			}
		}

}
