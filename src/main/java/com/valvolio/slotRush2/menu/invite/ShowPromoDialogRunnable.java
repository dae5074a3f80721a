/*
 * Posted to the UI thread by PromoSprite's touch handler, so the promo-code dialog is built there.
 */
package com.valvolio.slotRush2.menu.invite;

class ShowPromoDialogRunnable implements Runnable {
    final PromoSprite sprite;

    ShowPromoDialogRunnable(PromoSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public void run() {
        sprite.scene.showPromoCodeDialog();
    }
}
