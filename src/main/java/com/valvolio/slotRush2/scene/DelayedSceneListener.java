package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.UpdateThreadTask;

import java.util.Timer;

import org.andengine.entity.IEntity;

/**
 * Start callback: d(true) on the symbol. Finish callback: 7000 ms later, LobbySwitchRunnable
 * switches to a new LobbyScene on the update thread, so the engine keeps running meanwhile.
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
    public void a(org.andengine.d.h.e modifier, Object item)
    {
        this.onTweenFinished(modifier, (IEntity) item);
    }

    public void onTweenStarted(org.andengine.d.h.e<IEntity> modifier, IEntity item)
    {
        this.symbol.d(true);
    }

    @Override
    public void b(org.andengine.d.h.e modifier, Object item)
    {
        this.onTweenStarted(modifier, (IEntity) item);
    }

    public void onTweenFinished(org.andengine.d.h.e<IEntity> modifier, IEntity item)
    {
        new Timer().schedule(new UpdateThreadTask(new LobbySwitchRunnable(this.owner)), 7000);
    }
}
