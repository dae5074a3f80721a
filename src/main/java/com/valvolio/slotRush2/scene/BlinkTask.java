/*
 * Timer task that SlotScene.startBlinkTimer runs every 200 ms. Each run flips owner.spinToggle and
 * passes texture region 50 (flag was false) or 49 (flag was true) to reelBackground.a, so the two
 * regions alternate.
 */
package com.valvolio.slotRush2.scene;

import java.util.TimerTask;

class BlinkTask extends TimerTask
{
    final SlotScene owner;

    BlinkTask(SlotScene owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if (!this.owner.spinToggle)
        {
            this.owner.spinToggle = true;
            owner.reelBackground.a(this.owner.resources.getTextureRegion("image_two.xml", 50));
        }

        else
        {
            this.owner.spinToggle = false;
            owner.reelBackground.a(this.owner.resources.getTextureRegion("image_two.xml", 49));
        }
    }
}
