/*
 * Sprite for one bonus entry in the bottom row that carries a fixed index and, on a qualifying
 * touch, hands that index to the scene's trySelect, which may start a spin or open the shop.
 */
package com.valvolio.slotRush2.e.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class BonusItemSprite extends ScaledSprite {
	final BonusPickScene owner;

	private final int index;

	BonusItemSprite(BonusPickScene bonusPickScene, float x, float y,
			d textureRegion, e vbom,
			int index) {
		super(x, y, textureRegion, vbom);
		owner = bonusPickScene;
		this.index = index;
	}
	
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The touch is handled here only while bottomRow.n() holds and the event's e() is 0;
		// otherwise the superclass handler's result is returned unchanged.
		if (owner.bottomRow.n() && pSceneTouchEvent.e() == 0) {
	        owner.trySelect(index);
	        
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
