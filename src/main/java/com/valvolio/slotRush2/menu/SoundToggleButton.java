/*
 * Toggle sprite for one sound option. Each touch event whose f() is true flips the Boolean kept
 * through a()/I(), writes it to SoundManager under index and swaps the texture: 54 when enabled,
 * 53 when disabled. Every event is then passed on to ScaledSprite.a, and that result is returned.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class SoundToggleButton extends ScaledSprite {
    final SettingsScene menu;
    /**
     * Option index: createRow passes 0 for music and 1 for sounds.
     */
    private final int index;

    SoundToggleButton(final SettingsScene menu, final float pX, final float pY, final d defaultTexture,
                      final e bufferObjectManager, int index) {
        super(pX, pY, defaultTexture, bufferObjectManager);
        this.menu = menu;
        this.index = index;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {
        if (pSceneTouchEvent.f() == true) {
            // I() must already hold a Boolean, which createToggle sets before the first tap; a
            // null would fail the unboxing.
            boolean enabled = !(Boolean) I();
            a(Boolean.valueOf(enabled));
            menu.settings.setOptionEnabled(enabled, index);
            int spriteId = enabled ? 54 : 53;
            a(menu.resources.getTextureRegion("image_three.xml", spriteId));
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
