/*
 * Level intro button whose click tells the shared LevelIntroScene navigator to switch to a new
 * MainScene built with 0.0f, passing 3 as the second argument.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.scene.MainScene;

import org.andengine.opengl.c.d.d;

class ShopButton extends PressableButton {
    final LevelIntroScene scene;

    ShopButton(LevelIntroScene scene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.scene = scene;
    }

    @Override
    public void onClick() {
        LevelIntroScene.sceneNavigator.switchScene(new MainScene(0.0f), 3);
    }
}
