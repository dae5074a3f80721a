/*
 * Abstract sprite button that switches to pressedTexture on f touch events and back to texture on
 * g events, calling onTap after the switch. It returns true for every touch, so touches never
 * reach lower handlers.
 */
package com.valvolio.slotRush2.game;

import org.andengine.c.d.d;
import org.andengine.opengl.d.e;

public abstract class TouchButton extends ScaledSprite implements d {

	private org.andengine.opengl.c.d.d texture;
	private org.andengine.opengl.c.d.d pressedTexture;
	private TouchButton self;

	public TouchButton(float px, float py, org.andengine.opengl.c.d.d tx,
			org.andengine.opengl.c.d.d pressedTx, e opts) {
		super(px, py, tx, opts);
		texture = tx;
		pressedTexture = pressedTx;
		// self always refers to this object, so self.a behaves like a direct call to a.
		self = this;
	}

	public abstract void onTap();

	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent, float touchX, float touchY) {

		if (touchEvent.f())
			self.a(pressedTexture);
		if (touchEvent.g()) {
			self.a(texture);
			onTap();
		}

		return true;
	}
}
