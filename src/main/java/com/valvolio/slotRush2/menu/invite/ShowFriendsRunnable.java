/*
 * Runs on the UI thread for the Facebook button: it shows the activity's infoDialog, binds an
 * InviteDialog built from the scene's friends, then exits the invite scene.
 */
package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.facebook.InviteDialog;

class ShowFriendsRunnable implements Runnable {
    final FacebookButton button;

    ShowFriendsRunnable(FacebookButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.scene.resources.activity.infoDialog.show();
        new InviteDialog(button.scene.friends).bindListeners();
        InviteScene.sceneNavigator.exitScene();
    }
}
