/*
 * Listener on LobbyScene's modifierChain; only its finished callback, reached through a, does
 * anything. It passes the buttons to background.b and the scene's a, using the login type to
 * decide whether playButton is included. It then gives both buttons one new modifier carrying
 * IntroFadeListener.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.entity.IEntity;

class IntroListener implements org.andengine.d.h.g
{
    final LobbyScene owner;

    IntroListener(LobbyScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.d.h.e modifier, Object item)
    {
        this.onTweenFinished(modifier, (IEntity) item);
    }

    public void onTweenStarted(org.andengine.d.h.e<IEntity> modifier, IEntity item)
    {

    }

    @Override
    public void b(org.andengine.d.h.e modifier, Object item)
    {
        this.onTweenStarted(modifier, (IEntity) item);
    }

    public void onTweenFinished(org.andengine.d.h.e<IEntity> modifier, IEntity item)
    {
        this.owner.background.b(this.owner.inviteButton);

        // equals is called on getLoginType's result, so it must not be null. For "facebook",
        // playButton is left out entirely and inviteButton alone is repositioned.
        if (!this.owner.profile.getLoginType().equals("facebook"))
        {
            this.owner.background.b(this.owner.playButton);
            this.owner.playButton.d(false);
        }

        else
        {
            // x is (scaleX − inviteButton.b_()) / 2; with scaleX 1280 and b_() 300 that gives 490.
            this.owner.inviteButton.c((this.owner.resources.scaleX - this.owner.inviteButton.b_()) / 2f, this.owner.resources.scaleHeight(550f));
        }

        this.owner.inviteButton.d(false);

        // The same instance goes to both buttons, so the single IntroFadeListener registered below
        // serves both.
        final org.andengine.c.a.a alphaModifier = new org.andengine.c.a.a(2.5f, 0f, 1f);

        this.owner.playButton.a(alphaModifier);

        this.owner.inviteButton.a(alphaModifier);

        alphaModifier.a(new IntroFadeListener(IntroListener.this));

        if (!this.owner.profile.getLoginType().equals("facebook"))
        {
            this.owner.a((org.andengine.c.d.d) this.owner.playButton);
        }

        this.owner.a((org.andengine.c.d.d) this.owner.inviteButton);
    }
}
