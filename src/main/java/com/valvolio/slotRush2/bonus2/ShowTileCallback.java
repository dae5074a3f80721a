/*
 * Modifier listener that starts a second stage when its a callback fires. It calls the marker's a
 * with the stored modifier and attaches a ShowTileChainCallback to that modifier. The chained
 * listener later posts ResetTurnRunnable, which clears picked for the next turn.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.c_2;

class ShowTileCallback implements org.andengine.d.h.g<c_2> {
    final BonusGameScene scene;
    private final ScaledSprite marker;
    private final org.andengine.c.a.j modifier;

    ShowTileCallback(BonusGameScene scene, ScaledSprite marker, org.andengine.c.a.j modifier) {
        this.scene = scene;
        this.marker = marker;
        this.modifier = modifier;
    }

    @Override
    public void b(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
        // The modifier is registered on the marker before its listener is attached.
        this.marker.a(this.modifier);
        this.modifier.a(new ShowTileChainCallback(this));
    }
}
