/*
 * Touch-area listener that holds a SlotBoard reference; both its a and b callbacks have empty
 * bodies.
 */
package com.valvolio.slotRush2.game;

import org.andengine.d.h.e;

class EntityListener implements org.andengine.d.h.g<org.andengine.c.c_2> {

	final SlotBoard scene;

	EntityListener(SlotBoard scene) {
		this.scene = scene;
	}

	@Override
	public void a(e<org.andengine.c.c_2> sender,
			org.andengine.c.c_2 item) {
	}

	@Override
	public void b(e<org.andengine.c.c_2> sender,
			org.andengine.c.c_2 item) {
	}
}
