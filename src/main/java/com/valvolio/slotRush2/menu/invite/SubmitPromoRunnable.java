/*
 * Runs on the update thread, queued by PromoDialogClickListener, and passes the typed promoCode to
 * promoText.a.
 */
package com.valvolio.slotRush2.menu.invite;

class SubmitPromoRunnable implements Runnable {
    final PromoDialogClickListener dialog;

    SubmitPromoRunnable(PromoDialogClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.scene.promoText.a(dialog.scene.promoCode);
    }
}
