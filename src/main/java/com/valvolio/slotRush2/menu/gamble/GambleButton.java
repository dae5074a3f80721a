/*
 * Bet sprite for GambleScene. When f() on a touch event returns true, it asks the scene navigator
 * to enter another GambleScene built with the owner's parentScene, passing false, false, true.
 * Every event is then passed to ScaledSprite's handler and that result returned.
 */
package com.valvolio.slotRush2.menu.gamble;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class GambleButton extends ScaledSprite {

    final GambleScene owner;

    GambleButton(GambleScene gambleScene, float pX, float pY,
                 d pTextureRegion, e pVBO) {
        super(pX, pY, pTextureRegion, pVBO);
        this.owner = gambleScene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {

        if (pSceneTouchEvent.f()) {

            // Each qualifying touch enters a fresh GambleScene with the same parentScene, so the
            // parent scene carries over.
            GambleScene.sceneNavigator.enterGame(new GambleScene(owner.parentScene), false, false, true);

        }

        return super.a(pSceneTouchEvent, pTouchAreaLocalX,
                pTouchAreaLocalY);
    }
}
