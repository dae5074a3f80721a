/*
 * Listener over c_2 items: its b callback calls d(true) on the scene's introPanel, and its a
 * callback does nothing.
 */
package com.valvolio.slotRush2.menu;

import org.andengine.c.c_2;
import org.andengine.d.h.e;
import org.andengine.d.h.g;

class PopupListener implements g<c_2> {
    final LevelIntroScene scene;

    PopupListener(LevelIntroScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(e<c_2> modifier, c_2 item) {

    }

    @Override
    public void b(e<c_2> modifier, c_2 item) {
        scene.introPanel.d(true);
    }
}
