/*
 * Modifier listener whose first callback queues RemoveFirstSpriteTask on the update thread, so the
 * sprite list and layer change there; the second callback does nothing.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.c.c_2;

class RemoveFirstSpriteListener implements org.andengine.d.h.g<c_2>{
	final LittleGameScene owner;
	
	RemoveFirstSpriteListener( LittleGameScene outer ){
		owner = outer;
	}
	
	@Override
	public void a(org.andengine.d.h.e<c_2> modifier, c_2 item) {
		owner.resources.runOnUpdateThread(new RemoveFirstSpriteTask(this));
	}

	@Override
	public void b(org.andengine.d.h.e<c_2> modifier, c_2 item) {

	}
}
