/*
 * Shows all stored messages once. When MessageStore holds records, it syncs the player with
 * "Action", opens an InfoDialog sized from texture region 12, then empties the store. With no
 * records nothing happens and the store is left unchanged.
 */
package com.valvolio.slotRush2.scene;

import android.view.WindowManager;

import java.util.ArrayList;

class ShowDialogTask implements Runnable
{
    final MainScene owner;

    ShowDialogTask(MainScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        final com.valvolio.slotRush2.database.MessageStore messageStore = new com.valvolio.slotRush2.database.MessageStore(owner.resources.activity);

        final ArrayList<com.valvolio.slotRush2.model.MessageRecord> messages = messageStore.getAll();

        if (messages.size() > 0)
        {
            this.owner.userSync.syncPlayer("Action");

            final org.andengine.opengl.c.d.d region = this.owner.resources.getTextureRegion("image.xml", 12);

            // Both sizes go through scaleHeight, width included. If scaleHeight returns 520 for
            // the height, maxHeight is (int)(520 × 0.65) = 338.
            final int width = (int) this.owner.resources.scaleHeight(region.getWidth());
            final int height = (int) owner.resources.scaleHeight(region.getHeight() * 1.3f);
            final int maxHeight = (int) (height * 0.65f);

            final com.valvolio.slotRush2.game.InfoDialog dialog = new com.valvolio.slotRush2.game.InfoDialog(this.owner.resources.activity, com.valvolio.slotRush2.R.style.dialog, messages, maxHeight);

            dialog.setCanceledOnTouchOutside(false);

            dialog.show();

            // The store is cleared only after show, and the fetched list was already passed to the
            // dialog's constructor.
            messageStore.clear();

            final WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

            layoutParams.width = width;
            layoutParams.height = height;

            dialog.getWindow().setAttributes(layoutParams);
        }
    }
}
