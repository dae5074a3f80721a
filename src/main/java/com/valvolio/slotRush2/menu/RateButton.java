/*
 * Settings-row button whose tap opens the game's store page through UpdateHelper.openStorePage.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class RateButton extends PressableButton {
    final SettingsScene menu;

    RateButton(SettingsScene menu, float x, float y, d defaultTexture) {
        super(x, y, defaultTexture);
        this.menu = menu;
    }

    @Override
    public void onClick() {
        UpdateHelper.openStorePage();
    }
}
