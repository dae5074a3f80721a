/*
 * Update-thread step that passes the scene's chosen to backgroundSprite's c, clears chosen and
 * picked so tiles accept picks again, then calls checkBonusAward.
 */
package com.valvolio.slotRush2.bonus2;

class ResetTurnRunnable implements Runnable {
    final ShowTileChainCallback parent;

    ResetTurnRunnable(ShowTileChainCallback showTileChainCallback) {
        this.parent = showTileChainCallback;
    }

    @Override
    public void run() {
        this.parent.parent.scene.backgroundSprite.c(this.parent.parent.scene.chosen);
        // Nulled only after the call above has used the old value.
        this.parent.parent.scene.chosen = null;
        this.parent.parent.scene.picked = false;
        this.parent.parent.scene.checkBonusAward();
    }
}
