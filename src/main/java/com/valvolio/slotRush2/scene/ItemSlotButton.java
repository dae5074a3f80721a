/*
 * Button that, on each click, calls the owning scene's play with its large type and the value 4.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.PressableButton;

class ItemSlotButton extends PressableButton{
	final LittleGameScene owner;
	
	ItemSlotButton( LittleGameScene outer, float x, float y, org.andengine.opengl.c.d.d region ){
		super(x,y,region);
		owner = outer;
	}

	@Override
	public void onClick() {
		owner.play(owner.typeLarge, 4);
	}
}
