/*
 * OK handler of the promo-code dialog: it stores the typed text in the scene's promoCode at once,
 * then queues SubmitPromoRunnable on the update thread to display it.
 */
package com.valvolio.slotRush2.menu.invite;

import android.content.DialogInterface;
import android.widget.EditText;

class PromoDialogClickListener implements DialogInterface.OnClickListener {
    final InviteScene scene;
    private final EditText input;

    PromoDialogClickListener(InviteScene scene, EditText input) {
        this.scene = scene;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        scene.promoCode = input.getText().toString();
        scene.resources.runOnUpdateThread(new SubmitPromoRunnable(this));
    }
}
