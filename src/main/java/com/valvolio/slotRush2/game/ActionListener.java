/*
 * Touch-area listener for SlotBoard: callback a ignores its arguments, while callback b calls
 * d(true) on the board's counterSprite.
 */
package com.valvolio.slotRush2.game;

import org.andengine.d.h.e;

class ActionListener implements org.andengine.d.h.g<org.andengine.c.c_2> {

	final SlotBoard scene;

	ActionListener(SlotBoard scene) {
		this.scene = scene;
	}

	@Override
	public void a(e<org.andengine.c.c_2> sender,
			org.andengine.c.c_2 item) {
	}

	@Override
	public void b(e<org.andengine.c.c_2> sender,
			org.andengine.c.c_2 item) {
		scene.counterSprite.d(true);
	}
}
