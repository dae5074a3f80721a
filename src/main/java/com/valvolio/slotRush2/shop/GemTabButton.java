package com.valvolio.slotRush2.shop;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

/**
 * Right tab. Touching it sets background region 1 and the left and middle images; the right tab's
 * own image is changed in GemTabAction.
 */
class GemTabButton extends ScaledSprite {
	final ShopScene shop;

	GemTabButton(ShopScene shop, float x, float y, org.andengine.opengl.c.d.d textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.shop = shop;
	}

	/**
	 * Every touch event delivered runs this, since the event type is not checked.
	 */
	@Override
	public boolean a(a_2 event, float localX, float localY) {
		this.shop.backgroundSprite.a(this.shop.manager.getTextureRegion("shop_bg.xml", 1));
		this.shop.tabLeft.a(this.shop.manager.getTextureRegion("image_two.xml", 2));
		this.shop.tabMiddle.a(this.shop.manager.getTextureRegion("image_two.xml", 0));
		this.shop.manager.runOnUpdateThread(new GemTabAction(this));
		return super.a(event, localX, localY);
	}
}
