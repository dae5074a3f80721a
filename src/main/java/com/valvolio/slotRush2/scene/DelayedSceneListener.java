package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.entity.IEntity;

/**
 * Start callback: d(true) on the symbol. Finish callback: blocks its calling thread for 7000 ms,
 * then switches to a new LobbyScene with delay 0, so hasDelay is false.
 */
class DelayedSceneListener implements org.andengine.d.h.g
{
    final SlotScene owner;

    private final ScaledSprite symbol;

    DelayedSceneListener(SlotScene owner, ScaledSprite symbol)
    {
        this.owner = owner;
        this.symbol = symbol;
    }

    @Override
    public void a(org.andengine.d.h.e sourceEntity, Object iTweenable)
    {
        final IEntity target = (IEntity) iTweenable;

        this.onTweenFinished(sourceEntity, target);
    }

    public void onTweenStarted(org.andengine.d.h.e<IEntity> iTweenable, IEntity iTweenable1)
    {
        this.symbol.d(true);
    }

    @Override
    public void b(org.andengine.d.h.e sourceEntity, Object iTweenable)
    {
        final IEntity target = (IEntity) iTweenable;

        this.onTweenStarted(sourceEntity, target);
    }

    public void onTweenFinished(org.andengine.d.h.e<IEntity> iTweenable, IEntity iTweenable1)
    {
        try
        {
            Thread.sleep(7000);

            this.owner.soundManager.switchScene(new LobbyScene(0f), 2);
        }

        catch (InterruptedException e)
        {
            // After an interrupt the scene is not switched.
            e.printStackTrace();
        }
    }
}
