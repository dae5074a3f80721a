/*
 * Completes the right-tab switch on the update thread, starting with image 5 of image_two.xml for
 * the right tab. If the item or coin panel has a non-null p(), it hides the item panel, calls
 * detachConfirm on the coin panel and passes both to backgroundSprite.c(). The gem panel is passed
 * to backgroundSprite.b() and attach() is called only while its p() is null, so a repeated tap
 * skips that step.
 */
package com.valvolio.slotRush2.shop;

class GemTabAction implements Runnable {
	final GemTabButton button;

	GemTabAction(GemTabButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		this.button.shop.tabRight.a(this.button.shop.manager.getTextureRegion("image_two.xml", 5));
		if ((this.button.shop.itemPanel != null && this.button.shop.itemPanel.p() != null) || (this.button.shop.coinPanel != null && this.button.shop.coinPanel.p() != null)) {
			if (this.button.shop.itemPanel != null) {
				this.button.shop.itemPanel.hide();
			}
			if (this.button.shop.coinPanel != null) {
				this.button.shop.coinPanel.detachConfirm();
			}
			this.button.shop.backgroundSprite.c(this.button.shop.itemPanel);
			this.button.shop.backgroundSprite.c(this.button.shop.coinPanel);
		}
		if (this.button.shop.gemPanel != null && this.button.shop.gemPanel.p() == null) {
			this.button.shop.backgroundSprite.b(this.button.shop.gemPanel);
			this.button.shop.gemPanel.attach();
		}
	}
}
