/*
 * Ends the banner sequence: its a callback calls d(false) on centerBanner and both bands, then
 * calls GameScene.awaitBigWinCheck, then builds an IntroScene from the game scene and its reels
 * and calls showIntro. It holds the Timer that BlinkTweenListener created and MoveSpritesTask ran
 * on, and cancels it after the intro step returns or throws.
 */
package com.valvolio.slotRush2.scene;

import android.util.Log;

import com.valvolio.slotRush2.scene.intro.IntroScene;

import java.util.Timer;

import org.andengine.c.c_2;

/**
 * 最后赢大奖页面
 */
class BigWinTweenListener implements org.andengine.d.h.g {
    final MoveSpritesTask owner;
    private final Timer timer;

    BigWinTweenListener(MoveSpritesTask owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void a(org.andengine.d.h.e modifier, Object item) {
        this.showBigWinScreen(modifier, (c_2) item);
    }

    public void onTweenStarted(org.andengine.d.h.e<c_2> modifier, c_2 item) {
    }

    @Override
    public void b(org.andengine.d.h.e modifier, Object item) {
        this.onTweenStarted(modifier, (c_2) item);
    }

    public void showBigWinScreen(org.andengine.d.h.e<c_2> modifier, c_2 item) {

        this.owner.owner.owner.centerBanner.d(false);
        this.owner.owner.owner.leftBand.d(false);
        this.owner.owner.owner.rightBand.d(false);
        // awaitBigWinCheck joins its fetch thread, so the intro is built only after the server
        // count is stored and any BonusGiftScene has been entered.
        this.owner.owner.owner.awaitBigWinCheck();
        try {
            // 大奖剧情
            Log.i("TT", "bigWin=======start");
            IntroScene scene = new IntroScene(owner.owner.owner.self, owner.owner.owner.reelGroup);
            scene.showIntro();
        } catch (Exception ex) {
            this.timer.cancel();
        }
        this.timer.cancel();
    }

}
