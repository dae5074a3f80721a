/*
 * Button that, when clicked, asks its owning BonusPickScene to undo the reveal through
 * resetReveal, which does nothing unless the panel is currently revealed.
 */
package com.valvolio.slotRush2.e.bonus;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class BackButton extends PressableButton {
	final BonusPickScene owner;

	BackButton(BonusPickScene bonusPickScene, float x, float y,
			d textureRegion) {
		super(x, y, textureRegion);
		owner = bonusPickScene;
	}

	@Override
	public void onClick() {
		owner.resetReveal();
	}

}
