/*
 * Reverses ReplaceButtonsTask on the update thread. bonusSprite, when set, goes to background.c,
 * and the buttons go back to background.b only when both are non-null. bonusSprite is not cleared
 * here.
 */
package com.valvolio.slotRush2.scene;

class RemoveSpritesTask implements Runnable
{
    final LobbyScene owner;

    RemoveSpritesTask(LobbyScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if (this.owner.bonusSprite != null)
        {
            this.owner.background.c(this.owner.bonusSprite);
        }

        if (this.owner.inviteButton != null && this.owner.playButton != null)
        {
            this.owner.background.b(this.owner.playButton);
            this.owner.background.b(this.owner.inviteButton);
        }
    }
}
