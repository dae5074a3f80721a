/*
 * Update-thread step queued by the promo button. It calls rootLayer.c with the scene's button,
 * then adds loadingText to rootLayer, creating the text on first use so later presses reuse it.
 */
package com.valvolio.slotRush2.menu.invite;

class SwapLayersRunnable implements Runnable {
    final PromoButton button;

    SwapLayersRunnable(PromoButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.scene.rootLayer.c(button.scene.button);
        if (button.scene.loadingText != null)
            button.scene.rootLayer.b(button.scene.loadingText);
        else {
            button.scene.createLoadingText();
            button.scene.rootLayer.b(button.scene.loadingText);
        }
    }
}
