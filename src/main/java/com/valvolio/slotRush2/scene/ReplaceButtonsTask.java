package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;

/**
 * Queued by replaceButtons. Each run builds a new bonusSprite and overwrites the field, so
 * RemoveSpritesTask only ever handles the most recent one.
 */
class ReplaceButtonsTask implements Runnable
{


    final LobbyScene owner;

    ReplaceButtonsTask(LobbyScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {

        // The buttons are passed to background.c only when both exist, that is, after chooseImage
        // has run.
        if (this.owner.inviteButton != null && this.owner.playButton != null)
        {
            this.owner.background.c(this.owner.inviteButton);
            this.owner.background.c(this.owner.playButton);
        }

        this.owner.bonusSprite = new ScaledSprite(0f, 0f, this.owner.resources.getTextureRegion("image.xml", 82), this.owner.resources.getVertexBufferObjectManager());

        this.owner.bonusSprite.c((this.owner.resources.scaleX - this.owner.bonusSprite.b_()) / 2f, this.owner.resources.scaleHeight(500f));

        this.owner.background.b(this.owner.bonusSprite);
    }
}
