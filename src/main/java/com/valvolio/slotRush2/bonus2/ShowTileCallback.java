package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.c_2;

/**
 * First stage of a two-step chain; the turn is only reset after the second modifier's listener
 * fires.
 */
class ShowTileCallback implements org.andengine.d.h.g<c_2> {
    final BonusGameScene scene;
    private final ScaledSprite tile;
    private final org.andengine.c.a.j modifier;

    ShowTileCallback(BonusGameScene scene, ScaledSprite tile2, org.andengine.c.a.j modifier2) {
        this.scene = scene;
        this.tile = tile2;
        this.modifier = modifier2;
    }

    @Override
    public void b(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
        // The modifier is registered on the tile before its listener is attached.
        this.tile.a(this.modifier);
        // ShowTileChainCallback carries the chain on to the turn reset.
        this.modifier.a(new ShowTileChainCallback(this));
    }
}
