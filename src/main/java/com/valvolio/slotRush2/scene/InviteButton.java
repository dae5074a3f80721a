package com.valvolio.slotRush2.scene;

/**
 * Invite button. Clicking does nothing when checkNetwork(true) is false. replaceButtons is queued
 * right after login(true) returns.
 */
class InviteButton extends com.valvolio.slotRush2.game.PressableButton
{


    final LobbyScene owner;

    InviteButton(LobbyScene owner, float x, float y, org.andengine.opengl.c.d.d iTextureRegion)
    {
        super(x, y, iTextureRegion);
        this.owner = owner;
    }

    @Override
    public void onClick()
    {
        if (com.valvolio.slotRush2.api.ApiClient.checkNetwork(true))
        {
            com.valvolio.slotRush2.facebook.FacebookSession fbSession = new com.valvolio.slotRush2.facebook.FacebookSession(owner.self);

            fbSession.login(true);

            owner.replaceButtons();
        }
    }
}
