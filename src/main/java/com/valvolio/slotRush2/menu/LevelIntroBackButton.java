/*
 * Button whose click calls exitScene on the navigator held statically by LevelIntroScene, keeping
 * a reference to the scene that built it.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class LevelIntroBackButton extends PressableButton {
    final LevelIntroScene scene;

    LevelIntroBackButton(LevelIntroScene scene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.scene = scene;
    }

    @Override
    public void onClick() {
        LevelIntroScene.sceneNavigator.exitScene();
    }
}
