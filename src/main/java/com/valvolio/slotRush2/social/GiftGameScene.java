/*
 * Builds a gift-message scene: a background sprite that carries a ClipEntity scroll area, a
 * refresh button and a tab toggle, plus two MessageListPanel instances, type 0 for friend messages
 * and type 1 for system messages. At first only the friend panel is passed to scrollArea.b and to
 * the scene's a; TabToggleButton later swaps which panel gets those calls and flips showingSystem.
 * RefreshButton calls loadGold, whose LoadGoldTask reads showingSystem to pick the gift type and
 * stores the result in gold. buildLayout must run before the panels are made, because their size
 * comes from scrollArea.
 */
package com.valvolio.slotRush2.social;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.server.UserSync;
import com.valvolio.slotRush2.game.ClipEntity;
import com.valvolio.slotRush2.game.LoadingOverlay;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.menu.BaseScene;

import org.andengine.c.c_2;

public class GiftGameScene extends BaseScene {

    org.andengine.c.c.b friendPanel;
    org.andengine.c.c.b systemPanel;

    ClipEntity scrollArea;

    /**
     * False while the friend tab is shown; LoadGoldTask maps false to type 0 and true to type 1.
     */
    boolean showingSystem = false;

    private PressableButton refreshButton;

    private UserSync dataLoader = new UserSync(SlotMachineActivity.gameTag);
    LoadingOverlay busyIndicator = LoadingOverlay.getInstance();
    /**
     * Passed to busyIndicator as the scene, both here and from LoadGoldTask.
     */
    GiftGameScene self = this;

    /**
     * Set by LoadGoldTask from the Gold field of a Status 200 response; it stays 0 until then.
     */
    int gold;

    private void buildLayout() {
        backgroundSprite = new ScaledSprite(0, 0,
                gameContext.getTextureRegion("image_little_game_three.xml", 0),
                gameContext.getVertexBufferObjectManager());

        backgroundSprite.c((gameContext.scaleX - backgroundSprite
                .b_()) / 2, (gameContext.scaleY - backgroundSprite
                .i()) / 2);

        scrollArea = new ClipEntity(gameContext.scaleWidth(50),
                gameContext.scaleHeight(115), gameContext.scaleWidth(860),
                gameContext.scaleHeight(395), gameContext.getVertexBufferObjectManager());

        refreshButton = new RefreshButton(this, 0, 0, gameContext.getTextureRegion(
                "image_little_game_three.xml", 3));

        refreshButton.c((backgroundSprite.b_() - refreshButton
                .b_()) / 2, gameContext.scaleHeight(550));

        backgroundSprite.b(scrollArea);
        backgroundSprite.b(refreshButton);
        a((org.andengine.c.d.d) refreshButton);
        b((c_2) backgroundSprite);
    }

    final void loadGold() {
        new LoadGoldTask(this).execute();
    }

    @Override
    public void onCreateScene() {
        setShowBackground(false);
        super.onCreateScene();
        buildLayout();

        // The indicator is shown here and dismissed at the end of this method, around
        // fetchMessages and the panel construction.
        busyIndicator.show(null, self);
        busyIndicator.fadeOut();

        dataLoader.fetchMessages();

        // The null checks keep panels built by an earlier onCreateScene call; each panel reads its
        // message data from DataStore when it is built.
        if (friendPanel == null) {
            friendPanel = new MessageListPanel(0, 0,
                    scrollArea.b_(), scrollArea.i(),
                    gameContext.getVertexBufferObjectManager(), this, 0);
            friendPanel.h(0f);
        }

        if (systemPanel == null) {
            systemPanel = new MessageListPanel(0, 0,
                    scrollArea.b_(), scrollArea.i(),
                    gameContext.getVertexBufferObjectManager(), this, 1);
            systemPanel.h(0);
        }

        TabToggleButton toggleButton = new TabToggleButton(this,
                gameContext.scaleWidth(2), gameContext.scaleHeight(2),
                gameContext.getTextureRegion("image_little_game_three.xml",
                        4), gameContext.getVertexBufferObjectManager());

        // Only the friend panel goes in at first, matching showingSystem being false; the system
        // panel waits for TabToggleButton.
        scrollArea.b(friendPanel);
        a((org.andengine.c.d.d) friendPanel);

        backgroundSprite.b(toggleButton);
        createButton(backgroundSprite.b_() - gameContext.scaleWidth(40),
                backgroundSprite.s() - gameContext.scaleHeight(60));

        a((org.andengine.c.d.d) toggleButton);
        busyIndicator.dismiss(null, self);
    }
}
