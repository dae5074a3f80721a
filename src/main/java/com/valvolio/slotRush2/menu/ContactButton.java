/*
 * Settings-row button that opens a fixed support address through UpdateHelper.openUri, passing the
 * scene's activity.
 */
package com.valvolio.slotRush2.menu;

import android.net.Uri;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class ContactButton extends PressableButton {
    final SettingsScene menu;

    ContactButton(SettingsScene menu, float x, float y, d defaultTexture) {
        super(x, y, defaultTexture);
        this.menu = menu;

    }

    @Override
    public void onClick() {
        try {

            Uri uri = Uri.parse("http://support.example");

            UpdateHelper.openUri(uri, menu.resources.activity);

        } catch (Exception e) {
            menu.resources.showToastResource(R.string.server_not_found);
            e.printStackTrace();
        }
    }
}
