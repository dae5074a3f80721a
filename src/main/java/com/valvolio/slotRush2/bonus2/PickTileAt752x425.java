/*
 * Touchable tile used in the pick phase. On a touch whose event reports f as true, it claims the
 * shared picked flag, calls rollResult with itself, passes itself to backgroundSprite's c, and
 * opens the reveal panel. If picked is already set, such touches return false; all others return
 * true.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

class PickTileAt752x425 extends ScaledSprite {
    final BonusGameScene scene;

    PickTileAt752x425(BonusGameScene scene, float pX, float pY, org.andengine.opengl.c.d.d pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean result = true;
        if (pSceneTouchEvent.f()) {
            // Only one tile can be picked at a time
            if (this.scene.picked) {
                result = false;
            } else {
                // picked is set first, so any later touch on these tiles returns false until
                // ResetTurnRunnable clears it.
                this.scene.picked = true;
                this.scene.rollResult(this);
                this.scene.backgroundSprite.c(this);
                // The panel point is the fixed pair 752 and 425 through scaleWidth and
                // scaleHeight.
                this.scene.showRevealPanel(this.scene.resources.scaleWidth(752.0f), this.scene.resources.scaleHeight(425.0f));
            }
        }
        return result;
    }
}
