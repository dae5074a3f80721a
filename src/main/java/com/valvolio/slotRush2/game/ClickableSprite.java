package com.valvolio.slotRush2.game;

import org.andengine.opengl.c.d.b;
import org.andengine.opengl.d.e;

public class ClickableSprite extends ClipEntity {

	private ScaledSprite listener;

	public ClickableSprite(float pX, float pY, float cX, float cY,
			e opts, ScaledSprite listener) {
		super(pX, pY, cX, cY, opts);
		this.listener = listener;
		b(listener);
	}

	/**
	 * Passes the texture to the wrapped sprite; a null listener makes this a no-op.
	 */
	public void notifyTexture(b texture) {
		if (listener != null)
			listener.a(texture);
	}

}
