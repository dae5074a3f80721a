/*
 * Buy button for the 2x3 row; a click passes type2x3 and whatever price2x3 holds at click time to
 * BonusPanel.buyItem.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class Buy2x3Button extends PressableButton {
	final BonusPanel panel;

	Buy2x3Button(BonusPanel panel,
			float pX, float pY,
			d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		
		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.buyItem(panel.type2x3, panel.price2x3);
	}
}
