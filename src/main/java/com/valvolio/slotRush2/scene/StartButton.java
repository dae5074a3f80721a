package com.valvolio.slotRush2.scene;

/**
 * Play button. Clicking does nothing when checkNetwork(true) is false. replaceButtons is queued
 * right after login() returns, without waiting on any login outcome.
 */
class StartButton extends com.valvolio.slotRush2.game.PressableButton
{
    final LobbyScene owner;

    StartButton(LobbyScene owner, float x, float y, org.andengine.opengl.c.d.d iTextureRegion)
    {
        super(x, y, iTextureRegion);
        this.owner = owner;
    }

    @Override
    public void onClick()
    {
        if (com.valvolio.slotRush2.api.ApiClient.checkNetwork(true))
        {
            com.valvolio.slotRush2.guestlogin.GuestLogin guestLogin = new com.valvolio.slotRush2.guestlogin.GuestLogin(owner.self);

            guestLogin.login();

            owner.replaceButtons();
        }
    }
}
