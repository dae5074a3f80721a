/*
 * Left shop tab. On touch it sets region 0 of shop_bg.xml and the tab images left 3, middle 0 and
 * right 4, the same set ShopScene.showTab picks for mode 0. It then queues ItemTabAction for the
 * panel change and returns the superclass's touch result.
 */
package com.valvolio.slotRush2.shop;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

class ItemTabButton extends ScaledSprite {
	final ShopScene shop;

	ItemTabButton(ShopScene shop, float x, float y, org.andengine.opengl.c.d.d textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.shop = shop;
	}

	@Override
	public boolean a(a_2 event, float localX, float localY) {
		this.shop.backgroundSprite.a(this.shop.manager.getTextureRegion("shop_bg.xml", 0));
		this.shop.tabLeft.a(this.shop.manager.getTextureRegion("image_two.xml", 3));
		this.shop.tabMiddle.a(this.shop.manager.getTextureRegion("image_two.xml", 0));
		this.shop.tabRight.a(this.shop.manager.getTextureRegion("image_two.xml", 4));
		this.shop.manager.runOnUpdateThread(new ItemTabAction(this));
		return super.a(event, localX, localY);
	}
}
