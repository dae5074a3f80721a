/*
 * Passes reelCenter to reelStrip.c. SlotScene.addReelSymbol queues this task on the update thread
 * before it builds each symbol.
 */
package com.valvolio.slotRush2.scene;

class ResetReelTask implements Runnable
{
    final SlotScene owner;

    ResetReelTask(SlotScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        this.owner.reelStrip.c(this.owner.reelCenter);
    }
}
