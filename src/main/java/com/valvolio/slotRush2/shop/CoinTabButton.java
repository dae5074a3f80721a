/*
 * Middle shop tab. On touch it sets region 2 of shop_bg.xml as the background and sets the tab
 * images to left 2, middle 1 and right 4, the same set ShopScene.showTab picks for mode 1. It then
 * queues CoinTabAction to switch panels on the update thread and returns the superclass's touch
 * result.
 */
package com.valvolio.slotRush2.shop;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

class CoinTabButton extends ScaledSprite {
	final ShopScene shop;

	CoinTabButton(ShopScene shop, float x, float y, org.andengine.opengl.c.d.d textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.shop = shop;
	}

	@Override
	public boolean a(a_2 event, float localX, float localY) {
		this.shop.backgroundSprite.a(this.shop.manager.getTextureRegion("shop_bg.xml", 2));
		this.shop.tabLeft.a(this.shop.manager.getTextureRegion("image_two.xml", 2));
		this.shop.tabMiddle.a(this.shop.manager.getTextureRegion("image_two.xml", 1));
		this.shop.tabRight.a(this.shop.manager.getTextureRegion("image_two.xml", 4));
		this.shop.manager.runOnUpdateThread(new CoinTabAction(this));
		return super.a(event, localX, localY);
	}
}
