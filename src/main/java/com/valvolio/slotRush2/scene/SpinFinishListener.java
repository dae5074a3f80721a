/*
 * Watches the modifier built by SlotScene.spinReels. The started callback, reached through b,
 * starts the blink timer. The finished callback, reached through a, stops the timer and adds the
 * symbol for the index chosen when the spin began.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.entity.IEntity;

class SpinFinishListener implements org.andengine.d.h.g
{
    final SlotScene owner;

    private final int bonusIndex;

    SpinFinishListener(SlotScene owner, int bonusIndex)
    {
        this.owner = owner;
        this.bonusIndex = bonusIndex;
    }

    @Override
    public void a(org.andengine.d.h.e modifier, Object item)
    {
        this.onTweenFinished(modifier, (IEntity) item);
    }

    public void onTweenStarted(org.andengine.d.h.e<IEntity> modifier, IEntity item)
    {
        this.owner.startBlinkTimer();
    }

    @Override
    public void b(org.andengine.d.h.e modifier, Object item)
    {
        this.onTweenStarted(modifier, (IEntity) item);
    }

    public void onTweenFinished(org.andengine.d.h.e<IEntity> modifier, IEntity item)
    {
        // Only startBlinkTimer sets spinTimer, so the started callback must have run before this
        // one.
        this.owner.spinTimer.cancel();

        this.owner.addReelSymbol(this.bonusIndex);
    }
}
