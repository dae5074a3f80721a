/*
 * Shows the pick game's win. Construction plays the end sound and adds a sprite (frame 9 of
 * image_little_game_four.xml) carrying a pair of modifiers watched by a WinSceneListener. That
 * listener later syncs prize through navigator, calls addPrizeSprites to add the coin image and
 * amount, and schedules the exit. prize and navigator are package-private so the listener can read
 * them.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.game.SizedNumberDisplay;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SoundManager;
import com.valvolio.slotRush2.server.UserSync;

public class BonusWinScene extends org.andengine.c.c.b {

    private ResourceManager resources;
    private SoundManager soundPlayer;
    int prize;
    UserSync navigator;

    public BonusWinScene(float left, float top, float width, float height, org.andengine.opengl.d.e vbo,
                         int amount) {
        super(left, top, width, height, vbo);
        a(0, 0, 0, 0.6f);
        resources = ResourceManager.getInstance();
        navigator = new UserSync(SlotMachineActivity.gameTag);
        prize = amount;
        soundPlayer = SoundManager.getInstance();
        buildContent();
    }

    private void buildContent() {
        soundPlayer.playSoundWithVolume(soundPlayer.littleGameEndSound, 80);
        ScaledSprite gameOver = new ScaledSprite(0, 0,
                resources.getTextureRegion(
                        "image_little_game_four.xml", 9),
                resources.getVertexBufferObjectManager());
        // x is half of scaleX minus the sprite's b_(); y is scaleY minus its i().
        float xPos = (resources.scaleX
                - gameOver.b_()) / 2f;
        float yPos = resources.scaleY
                - gameOver.i();
        gameOver.c(xPos, yPos);
        org.andengine.c.a.m popUpAnim = new org.andengine.c.a.m(
                new org.andengine.c.a.a(1, 0, 1),
                new org.andengine.c.a.o(1, 0, 1));
        popUpAnim.a(true);
        // The listener keeps gameOver so addPrizeSprites can later add to it.
        popUpAnim.a(new WinSceneListener(this, gameOver));
        gameOver.a(popUpAnim);
        b(gameOver);
    }

    /**
     * Adds to panel a coin image (frame 19) at scaled 220,80 and a digit display (frame 17, 10 by
     * 1 tiles) at scaled x 290 and y equal to the coin's s() plus scaled 150.
     */
    void addPrizeSprites(ScaledSprite panel) {
        ScaledSprite coinImage = new ScaledSprite(0, 0, resources
                .getTextureRegion(
                        "image_little_game_three.xml", 19),
                resources.getVertexBufferObjectManager());
        coinImage.c(
                resources.scaleWidth(220),
                resources.scaleHeight(80));
        SizedNumberDisplay amountDisplay = new SizedNumberDisplay(0, 0, resources
                .getTiledRegion("image_little_game_three.xml",
                        17, 10, 1, false), 0L,
                resources.getVertexBufferObjectManager());
        amountDisplay.c(
                resources.scaleWidth(290), coinImage.s()
                        + resources.scaleHeight(150));
        // The display is built with 0 and given prize afterwards.
        amountDisplay.setValue(prize);
        panel.b(coinImage);
        panel.b(amountDisplay);
    }


}
