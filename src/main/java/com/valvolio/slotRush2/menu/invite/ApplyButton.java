/*
 * Invite-page button that calls setInputLocked(true) and then runs the scene's new-user check on
 * the scene's button field, blocking until that check's thread ends.
 */
package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class ApplyButton extends PressableButton {
    final InviteScene scene;

    ApplyButton(InviteScene scene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.scene = scene;
    }

    @Override
    public void onClick() {
        setInputLocked(true);
        scene.runNewUserCheck(scene.button);
    }
}
