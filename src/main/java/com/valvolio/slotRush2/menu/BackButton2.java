package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class BackButton2 extends PressableButton {
    final LevelIntroScene scene;

    BackButton2(LevelIntroScene scene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.scene = scene;
    }

    /**
     * The stored scene is never read; every click goes through the static navigator.
     */
    @Override
    public void onClick() {
        LevelIntroScene.sceneNavigator.exitScene();
    }
}
