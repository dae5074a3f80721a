/*
 * Use button for the 2x5 row, sending type2x5 and price2x5 to useItem to return one item and its
 * price.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class Use2x5Button extends PressableButton {
	final BonusPanel panel;

	Use2x5Button(BonusPanel panel,
			float pX, float pY,
			d pTextureRegion) {
		super(pX, pY, pTextureRegion);

		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.useItem(panel.type2x5, panel.price2x5);
	}
}
