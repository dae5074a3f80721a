/*
 * Sprite for one reward in the top row that carries its Reward and, on a qualifying touch, passes
 * it to the scene's selectItem to toggle the selection or open the shop.
 */
package com.valvolio.slotRush2.e.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.model.Reward;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class RewardItemSprite extends ScaledSprite {
	final BonusPickScene owner;

	private final Reward item;

	RewardItemSprite(BonusPickScene bonusPickScene, float x, float y,
			d textureRegion, e vbom,
			Reward item) {
		super(x, y, textureRegion, vbom);
		owner = bonusPickScene;
		this.item = item;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The touch is handled only while topRow.n() holds and the event's e() is 0; otherwise the
		// superclass handler decides the result.
		if (owner.topRow.n() && pSceneTouchEvent.e() == 0) {
			owner.selectItem(item);
	        
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
