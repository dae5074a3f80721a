package com.valvolio.slotRush2.game;

import org.andengine.opengl.c.d.b;
import org.andengine.opengl.d.e;

public class ClickableSprite extends ClipEntity {

	private ScaledSprite sprite;

	public ClickableSprite(float pX, float pY, float width, float height,
			e opts, ScaledSprite sprite) {
		super(pX, pY, width, height, opts);
		this.sprite = sprite;
		b(sprite);
	}

	/**
	 * Passes the texture to the wrapped sprite; a null sprite makes this a no-op.
	 */
	public void notifyTexture(b texture) {
		if (sprite != null)
			sprite.a(texture);
	}

}
