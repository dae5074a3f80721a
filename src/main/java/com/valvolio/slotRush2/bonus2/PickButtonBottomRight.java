/*
 * Pick tile at scaled 1009,314 in BonusGameScene. On a touch where event.f() is true, it returns
 * false if picked is already set. Otherwise it sets picked first so no other tile can be taken,
 * rolls a result with itself, calls c(this) on backgroundSprite and opens the reveal panel at
 * scaled 982,288. All other touches return true.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

class PickButtonBottomRight extends ScaledSprite {

    final BonusGameScene outer;

    PickButtonBottomRight(BonusGameScene scene, float x, float y, org.andengine.opengl.c.d.d region,
                          org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
        this.outer = scene;
    }

    @Override
    public boolean a(a_2 event, float touchX, float touchY) {
        boolean handled = true;
        if (event.f()) {
            if (this.outer.picked) {
                handled = false;
            } else {
                this.outer.picked = true;
                this.outer.rollResult(this);
                this.outer.backgroundSprite.c(this);
                float panelX = this.outer.resources.scaleWidth(982.0F);
                float panelY = this.outer.resources.scaleHeight(288.0F);
                this.outer.showRevealPanel(panelX, panelY);
            }
        }

        return handled;
    }
}
