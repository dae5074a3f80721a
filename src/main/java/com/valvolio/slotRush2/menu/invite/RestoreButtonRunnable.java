/*
 * Hands the scene's loadingText to rootLayer.c and its button to rootLayer.b, then clears the
 * PromoButton's input lock as the last step.
 */
package com.valvolio.slotRush2.menu.invite;

class RestoreButtonRunnable implements Runnable {
    final PromoButton button;

    RestoreButtonRunnable(PromoButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.scene.rootLayer.c(button.scene.loadingText);
        button.scene.rootLayer.b(button.scene.button);
        button.setInputLocked(false);
    }
}
