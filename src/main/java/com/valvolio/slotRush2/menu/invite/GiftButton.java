package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class GiftButton extends PressableButton {

    private final int index;
    final BonusGiftScene owner;

    GiftButton(BonusGiftScene bonusGiftScene, float pX, float pY,
               d pTextureRegion, int i) {
        super(pX, pY, pTextureRegion);
        this.owner = bonusGiftScene;
        this.index = i;
    }

    @Override
    public void onClick() {
        // The request runs on a new thread so the click handler returns at once. Input stays
        // locked until the claim fails, so a second tap cannot claim the gift again.
        setInputLocked(true);
        new Thread(new GiftRequestTask(this, index)).start();
    }

}
