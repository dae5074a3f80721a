package com.valvolio.slotRush2.scene;

import org.andengine.entity.IEntity;

/**
 * Start listener for the shared alpha modifier. It reverses the d(false) that IntroListener set on
 * both buttons. The finish callback does nothing.
 */
class IntroFadeListener implements org.andengine.d.h.g
{
    final IntroListener owner;

    IntroFadeListener(IntroListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.d.h.e sourceEntity, Object iTweenable)
    {
        final IEntity target = (IEntity) iTweenable;
        this.onTweenFinished(sourceEntity, target);
    }

    public void onTweenStarted(org.andengine.d.h.e<IEntity> iTweenable, IEntity iTweenable1)
    {
        this.owner.owner.playButton.d(true);
        this.owner.owner.inviteButton.d(true);
    }

    @Override
    public void b(org.andengine.d.h.e sourceEntity, Object iTweenable)
    {
        final IEntity target = (IEntity) iTweenable;
        this.onTweenStarted(sourceEntity, target);
    }

    public void onTweenFinished(org.andengine.d.h.e<IEntity> iTweenable, IEntity iTweenable1)
    {

    }
}
