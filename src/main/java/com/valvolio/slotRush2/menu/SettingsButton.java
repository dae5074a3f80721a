/*
 * Button that opens a settings screen through the shared sceneNavigator when tapped.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.TouchButton;

import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class SettingsButton extends TouchButton {
    SettingsButton(float pX, float pY, d defaultTexture, d pressedTexture, e bufferObjectManager) {
        super(pX, pY, defaultTexture, pressedTexture, bufferObjectManager);
    }

    @Override
    public void onTap() {
        // A new SettingsScene is built on every tap, so its toggles read the current SoundManager
        // state each time.
        SettingsScene.sceneNavigator.enterGame(new SettingsScene(),
                false, false, true);
    }
}
