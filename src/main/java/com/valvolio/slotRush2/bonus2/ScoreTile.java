package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.R;

import org.andengine.c.f.a_2;

class ScoreTile extends a_2 {
    final BonusGameScene scene;

    ScoreTile(BonusGameScene scene, float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Once allRevealed is set, touches are ignored but still reported as handled.
        if (pSceneTouchEvent.f() && !this.scene.allRevealed) {
            // Counted before the check below, so the third accepted touch sets allRevealed.
            this.scene.revealCount++;
            BonusGameScene.musicPlayer.playSoundWithVolume(BonusGameScene.musicPlayer.boxOpenSound, 80.0f);
            a(50L, false);
            // The tile's user data holds its prize value
            Integer tag = (Integer) I();
            // The label uses the same tag that is added to prizeValue below.
            this.scene.showFloatingText(new StringBuilder("+").append(tag).append(this.scene.resources.getString(R.string.total)).toString(), this);
            this.scene.highlightCurrentSymbol();
            // Unboxing throws NullPointerException if no Integer was stored on this tile.
            this.scene.prizeValue += tag.intValue();
            // The round ends after three reveals
            if (this.scene.revealCount == 3) {
                this.scene.allRevealed = true;
            }
            this.scene.b((org.andengine.c.d.d) this);
            this.scene.onRevealComplete();
        }
        return true;
    }
}
