/*
 * Sprite for one of the two row cards. A qualifying touch reveals the panel if needed, then asks
 * the scene to switch to the row this card stands for.
 */
package com.valvolio.slotRush2.e.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class ChoiceSprite extends ScaledSprite {
	final BonusPickScene owner;

	private final int row;

	ChoiceSprite(BonusPickScene bonusPickScene, float x, float y,
			d textureRegion, e vbom, int row) {
		super(x, y, textureRegion, vbom);
		owner = bonusPickScene;
		this.row = row;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every handled touch rebuilds the row through switchRow, even when the same card is
		// touched twice.
		if (!owner.locked && pSceneTouchEvent.e() == 0) {
			if (!owner.revealed) {
				owner.reveal();
			}
	        
			owner.switchRow(row);
	        
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
}
