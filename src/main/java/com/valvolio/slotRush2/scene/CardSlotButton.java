/*
 * Button that, on each click, calls the owning scene's play with its small type and the value 3.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.PressableButton;

class CardSlotButton extends PressableButton{
	final LittleGameScene owner;

	CardSlotButton( LittleGameScene outer, float x, float y, org.andengine.opengl.c.d.d region ){
		super(x,y,region);
		owner = outer;
	}

	@Override
	public void onClick() {
		owner.play(owner.typeSmall, 3);
	}
}
