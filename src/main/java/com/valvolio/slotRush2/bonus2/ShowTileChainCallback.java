/*
 * Listener that ShowTileCallback attaches; its a callback reaches the scene through parent and
 * posts a ResetTurnRunnable to the update thread via the scene's resources.
 */
package com.valvolio.slotRush2.bonus2;

import org.andengine.c.c_2;

class ShowTileChainCallback implements org.andengine.d.h.g<c_2> {
    final ShowTileCallback parent;

    ShowTileChainCallback(ShowTileCallback showTileCallback) {
        this.parent = showTileCallback;
    }

    @Override
    public void b(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
        this.parent.scene.resources.runOnUpdateThread(new ResetTurnRunnable(this));
    }
}
