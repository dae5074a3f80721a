/*
 * Modifier listener whose two callbacks both do nothing, so a modifier given it triggers no
 * reaction in the scene.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.c.c_2;

class EmptyListener implements org.andengine.d.h.g<c_2>{
	final LittleGameScene owner;
	
	EmptyListener( LittleGameScene outer ){
		owner = outer;
	}
	
	@Override
	public void a(org.andengine.d.h.e<c_2> modifier, c_2 item) {

	}

	@Override
	public void b(org.andengine.d.h.e<c_2> modifier, c_2 item) {

	}
}
