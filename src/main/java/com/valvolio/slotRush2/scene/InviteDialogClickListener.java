/*
 * On a click, swaps the activity's loading dialog for its info dialog, then builds an invite
 * dialog from the owning MainScene's friends and binds that dialog's listeners.
 */
package com.valvolio.slotRush2.scene;

import android.view.View;

class InviteDialogClickListener implements android.view.View.OnClickListener
{
    final MainScene owner;

    InviteDialogClickListener(MainScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.resources.activity.loadingDialog.dismiss();

        this.owner.resources.activity.infoDialog.show();

        final com.valvolio.slotRush2.facebook.InviteDialog inviteDialog = new com.valvolio.slotRush2.facebook.InviteDialog(this.owner.friends);

        inviteDialog.bindListeners();
    }
}
