/*
 * Button for PaymentScene whose click calls the scene's purchaseGoldCoins, which starts a purchase
 * only when billing is enabled.
 */
package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class PayButton extends PressableButton {

    final PaymentScene owner;

    PayButton(PaymentScene paymentScene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.owner = paymentScene;
    }

    @Override
    public void onClick() {
        owner.purchaseGoldCoins();
    }

}
