/*
 * Invite reward popup that shows one of three reward items, chosen by the stage given to the
 * constructor, with a select button beneath it. The button is a GiftButton carrying the same
 * index. When its request succeeds it calls addMultiplier, which adds 2 to the matching PlayerData
 * slot, and the scene exits.
 */
package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.menu.BaseScene;

public class BonusGiftScene extends BaseScene {

    /**
     * Must be 0, 1 or 2; for any other value addRewardItem leaves itemSprite null and the c(...)
     * call on it throws.
     */
    private int stage;
    private PlayerData multipliers;

    public BonusGiftScene(int currentLevel) {
        this.stage = currentLevel;
        this.multipliers = PlayerData.getInstance(gameContext.activity);
    }

    private void addRewardItem(int i) {
        ScaledSprite itemSprite = null;
        switch (i) {
            case 0:
                itemSprite = new ScaledSprite(0, 0,
                        gameContext.getTextureRegion("imagelayer_one.xml", 5),
                        gameContext.getVertexBufferObjectManager());
                break;
            case 1:
                itemSprite = new ScaledSprite(0, 0,
                        gameContext.getTextureRegion("imagelayer_one.xml", 6),
                        gameContext.getVertexBufferObjectManager());
                break;
            case 2:
                itemSprite = new ScaledSprite(0, 0,
                        gameContext.getTextureRegion("imagelayer_one.xml", 7),
                        gameContext.getVertexBufferObjectManager());
                break;

        }

        // Item at scaled y 95 with x at half the difference of the background's and item's b_();
        // the button goes at scaled x 60 and y equal to the item's s() plus i().
        itemSprite.c((backgroundSprite.b_() - itemSprite.b_()) / 2.0f,
                gameContext.scaleHeight(95.0f));

        PressableButton selectButton = new GiftButton(this, 0, 0,
                gameContext.getTextureRegion("image.xml", 23), i);
        selectButton.c(gameContext.scaleWidth(60.0f), itemSprite.s()
                + itemSprite.i());

        backgroundSprite.b(itemSprite);
        backgroundSprite.b(selectButton);
        a(selectButton);
    }

    /**
     * Indexes 0, 1 and 2 add 2 to slots 3, 4 and 5; slot 4 holding 1 becomes 3 for index 1. Other
     * indexes change nothing. Called from the GiftRequestTask thread.
     */
    void addMultiplier(int i) {
        switch (i) {
            case 0:

                multipliers.setItemCount(3, multipliers.getItemCount(3) + 2);
                break;

            case 1:

                multipliers.setItemCount(4, multipliers.getItemCount(4) + 2);
                break;

            case 2:

                multipliers.setItemCount(5, multipliers.getItemCount(5) + 2);
                break;

        }
    }

    @Override
    public void onCreateScene() {

        setShowBackground(false);
        super.onCreateScene();

        backgroundSprite = new ScaledSprite(
                0,
                0,
                gameContext.getTextureRegion("imagelayer_two.xml",
                        5), gameContext.getVertexBufferObjectManager());

        backgroundSprite
                .c((gameContext.scaleX - backgroundSprite
                        .b_()) / 2.0f,
                        (gameContext.scaleY - backgroundSprite
                                .i()) / 2.0f);


        createButton(backgroundSprite.b_()
                        - gameContext.scaleWidth(28.0f),
                backgroundSprite.s() - gameContext.scaleHeight(90.0f)
        );

        // Runs after backgroundSprite is built because the item and button positions both read it.
        addRewardItem(stage);

        b((org.andengine.c.c_2) backgroundSprite);

    }

}
