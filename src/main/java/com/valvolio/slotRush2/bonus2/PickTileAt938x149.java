/*
 * Touchable tile used in the pick phase. On a touch whose event reports f as true, it takes the
 * scene's shared picked flag, calls rollResult with itself, passes itself to backgroundSprite's c,
 * and shows the reveal panel. While picked is set, such touches return false; every other touch
 * returns true.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

class PickTileAt938x149 extends ScaledSprite {
    final BonusGameScene scene;

    PickTileAt938x149(BonusGameScene scene, float pX, float pY, org.andengine.opengl.c.d.d pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean result = true;
        if (pSceneTouchEvent.f()) {
            if (this.scene.picked) {
                // Refused until ResetTurnRunnable resets picked to false.
                result = false;
            } else {
                // Claimed before rollResult so no second tile can start a pick.
                this.scene.picked = true;
                this.scene.rollResult(this);
                this.scene.backgroundSprite.c(this);
                // The panel point is the fixed pair 938 and 149 through scaleWidth and
                // scaleHeight, independent of this tile's pX and pY.
                this.scene.showRevealPanel(this.scene.resources.scaleWidth(938.0f), this.scene.resources.scaleHeight(149.0f));
            }
        }
        return result;
    }
}
