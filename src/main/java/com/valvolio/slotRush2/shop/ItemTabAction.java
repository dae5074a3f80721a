/*
 * Switches the shop to the left tab's panel on the update thread. When the coin or gem panel has a
 * non-null p(), the coin panel gets detachConfirm, the gem panel gets detach, and both go to
 * backgroundSprite.c(). The item panel is then passed to backgroundSprite.b() and shown only if
 * its p() is null.
 */
package com.valvolio.slotRush2.shop;

class ItemTabAction implements Runnable {
	final ItemTabButton button;

	ItemTabAction(ItemTabButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		if ((this.button.shop.coinPanel != null && this.button.shop.coinPanel.p() != null) || (this.button.shop.gemPanel != null && this.button.shop.gemPanel.p() != null)) {
			if (this.button.shop.coinPanel != null) {
				this.button.shop.coinPanel.detachConfirm();
			}
			if (this.button.shop.gemPanel != null) {
				this.button.shop.gemPanel.detach();
			}
			this.button.shop.backgroundSprite.c(this.button.shop.coinPanel);
			this.button.shop.backgroundSprite.c(this.button.shop.gemPanel);
		}
		if (this.button.shop.itemPanel != null && this.button.shop.itemPanel.p() == null) {
			this.button.shop.backgroundSprite.b(this.button.shop.itemPanel);
			this.button.shop.itemPanel.show();
		}
	}
}
