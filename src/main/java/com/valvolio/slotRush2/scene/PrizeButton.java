/*
 * Top-row button built in GameScene.buildBoard. A tap switches to a new MainScene with 3 through
 * the game scene's sceneManager, the same switch the game scene makes when a theme fails to load.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.TouchButton;

/**
 * 点击返回主页面
 */
class PrizeButton extends TouchButton {
    final GameScene owner;

    PrizeButton(GameScene owner, float x, float y, org.andengine.opengl.c.d.d normalRegion, org.andengine.opengl.c.d.d pressedRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, normalRegion, pressedRegion, vertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public void onTap() {
        this.owner.sceneManager.switchScene(new MainScene(0.0F), 3);
    }
}
