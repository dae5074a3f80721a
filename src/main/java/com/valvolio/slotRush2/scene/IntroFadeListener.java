/*
 * IntroListener attaches this listener to the modifier shared by the lobby's two buttons. Its
 * started callback, reached through b, calls d(true) on playButton and inviteButton, reversing the
 * d(false) that IntroListener set. The finished callback is empty.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.entity.IEntity;

class IntroFadeListener implements org.andengine.d.h.g
{
    final IntroListener owner;

    IntroFadeListener(IntroListener owner)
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
        this.owner.owner.playButton.d(true);
        this.owner.owner.inviteButton.d(true);
    }

    @Override
    public void b(org.andengine.d.h.e modifier, Object item)
    {
        this.onTweenStarted(modifier, (IEntity) item);
    }

    public void onTweenFinished(org.andengine.d.h.e<IEntity> modifier, IEntity item)
    {

    }
}
