/*
 * Shows the tile game's result amount. Construction adds a sprite (frame 9 of
 * image_little_game_three.xml), calls d(false) on it, and gives it a pair of modifiers watched by
 * CountSceneListener. The listener later calls d(true) and addAmountLabel, and separately syncs
 * amount and schedules the exit.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.server.UserSync;

import org.andengine.c.g.b_2;

public class CountScene extends org.andengine.c.c.b {

    private ResourceManager resources;
    UserSync navigator;
    int amount;

    public CountScene(float left, float top, float width, float height, org.andengine.opengl.d.e vbo,
                      int amount) {
        super(left, top, width, height, vbo);
        a(0, 0, 0, 0.6f);
        resources = ResourceManager.getInstance();
        this.amount = amount;
        navigator = new UserSync(SlotMachineActivity.gameTag);
        buildContent();
    }

    private void buildContent() {
        ScaledSprite gameOver = new ScaledSprite(0, 0,
                resources.getTextureRegion(
                        "image_little_game_three.xml", 9),
                resources.getVertexBufferObjectManager());
        // Each coordinate is half of the scale size minus the sprite's b_() or i().
        float xPos = (resources.scaleX - gameOver
                .b_()) / 2f;
        float yPos = (resources.scaleY - gameOver
                .i()) / 2f;
        gameOver.c(xPos, yPos);
        gameOver.d(false);
        org.andengine.c.a.m popUpAnim = new org.andengine.c.a.m(
                new org.andengine.c.a.a(1, 0, 1),
                new org.andengine.c.a.o(1, 1.5f, 1));
        popUpAnim.a(true);
        popUpAnim.a(new CountSceneListener(this, gameOver));
        gameOver.a(popUpAnim);
        this.b(gameOver);
    }

    void addAmountLabel(ScaledSprite parent) {

        // A new font, size 100 in colorYellow, is created on every call, with amount as the
        // label's text.
        b_2 label = new b_2(0, 0,
                resources.createFont(100, true,
                        resources.colorYellow), amount + "",
                resources.getVertexBufferObjectManager());
        // x is half of scaleX minus the label's b_(); y is the parent's s() plus i() plus scaled
        // 30.
        label.c((resources.scaleX - label.b_()) / 2f,
                parent.s() + parent.i()
                        + resources.scaleHeight(30));
        label.a(amount + "");
        this.b(label);
    }


}
