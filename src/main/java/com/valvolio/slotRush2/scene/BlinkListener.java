/*
 * Callback handed to spinnerSprite.a by SlotScene.runCaptionAnimation. Of its four methods only
 * the one taking just the sprite does anything: it starts the reel spin through owner.spinReels.
 * The other three are empty.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.entity.sprite.AnimatedSprite;

class BlinkListener implements org.andengine.c.f.b
{
    final SlotScene owner;

    BlinkListener(SlotScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(AnimatedSprite pAnimatedSprite)
    {
        this.owner.spinReels();
    }

    @Override
    public void a(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
    {
    }

    @Override
    public void a(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex)
    {
    }

    @Override
    public void b(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount)
    {
    }
}
