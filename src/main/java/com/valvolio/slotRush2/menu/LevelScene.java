/*
 * Builds the missions screen from MissionManager data. It creates one HudPanelFactory row per
 * mission, spaced by the first row's i() plus a scaled gap, then a progress bar and a title. All
 * of these are passed to the background sprite before that sprite goes to the scene. The progress
 * bar is a container sprite whose inner bar gets a value scaled by the completion percent, and
 * whose label reads that percent. createConfirmButton is a static helper that builds a
 * ConfirmButton for any scene, passes it to that scene's a() and adds a heart sprite when the
 * player has a badge.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.HudPanelFactory;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.achievement.Achievement;

import java.util.ArrayList;

import org.andengine.c.c.b;
import org.andengine.c.g.b_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

public class LevelScene extends BaseScene {
    private MissionManager progressManager;
    /**
     * Scaled inset of the inner progress bar, also subtracted twice from the container's b_() when
     * sizing the bar.
     */
    private float padding;
    /**
     * Scaled gap added between consecutive mission rows.
     */
    private float rowSpacing;
    /**
     * Size-20 font with no color, used for the percent label.
     */
    private org.andengine.opengl.a.a_2 textFont;
    /**
     * Same size as textFont but passed colorOrange; used only for the missions title.
     */
    private org.andengine.opengl.a.a_2 titleFont;

    public LevelScene() {
        this.progressManager = MissionManager.getInstance();
        this.padding = this.gameContext.scaleWidth(13);
        this.rowSpacing = this.gameContext.scaleHeight(5);
        this.textFont = this.gameContext.createFont(20, false, null);
        this.titleFont = this.gameContext.createFont(20, false, this.gameContext.colorOrange);
    }

    /**
     * The heart sprite is always created, but it is positioned and added to the button only when
     * hasBadge() is true.
     */
    public static TouchButton createConfirmButton(float x, float y, d defaultTexture, d pressedTexture, e bufferObjectManager, com.valvolio.slotRush2.scene.BaseScene scene) {
        // Badge state is read once at creation, so a badge gained later does not add the heart to
        // an existing button.
        PlayerData gamePreferences = PlayerData.getInstance(gameContext.activity);
        ScaledSprite heart = new ScaledSprite(0, 0, gameContext.getTextureRegion("image.xml", 80), gameContext.getVertexBufferObjectManager());
        TouchButton button = new ConfirmButton(x, y, defaultTexture, pressedTexture, bufferObjectManager, heart, gamePreferences);

        scene.a((org.andengine.c.d.d) button);

        if (gamePreferences.hasBadge()) {
            // x is the button's b_() less five sixths of the heart's b_(), and y is minus one
            // sixth of the heart's i(). Example: a button b_() of 120 and a heart b_() of 60 give
            // x = 120 - 50 = 70.
            heart.c(button.b_() - heart.b_() / 6 * 5, -heart.i() / 6);
            button.b(heart);
        }
        return button;
    }

    private ScaledSprite createProgressBar(float x, float y) {
        ScaledSprite progressContainer = new ScaledSprite(x, y, gameContext.getTextureRegion("image.xml", 39), gameContext.getVertexBufferObjectManager());
        ScaledSprite progressBar = new ScaledSprite(this.padding, 0, gameContext.getTextureRegion("image.xml", 38), gameContext.getVertexBufferObjectManager());
        int progressPercent = this.progressManager.getCompletionPercent();

        // Scales the span between both paddings by progress. Example: a container b_() of 400,
        // padding 13 and 50% give (400 - 26) * 0.5 = 187. Dividing by 100f keeps the fraction from
        // truncating to 0 under int division.
        progressBar.i((progressContainer.b_() - this.padding * 2) * (progressPercent / 100f));

        // Offset on the second axis is half the difference between the container's i() and the
        // bar's i().
        progressBar.e((progressContainer.i() - progressBar.i()) / 2);

        // The percent is joined directly to "%" and the localized complete string, so 50 produces
        // "50%" followed by that string.
        b_2 progressText = new b_2(0, 0, this.textFont, progressPercent + "%" + this.gameContext.getString(R.string.complete), this.gameContext.getVertexBufferObjectManager());

        // The label gets half the leftover space on both axes inside the container.
        progressText.c((progressContainer.b_() - progressText.b_()) / 2, (progressContainer.i() - progressText.i()) / 2);

        progressContainer.b(progressBar);
        progressContainer.b(progressText);

        return progressContainer;
    }

    @Override
    public void onCreateScene() {
        // Set before super.onCreateScene runs, because this scene supplies its own
        // backgroundSprite.
        setShowBackground(false);
        super.onCreateScene();
        this.backgroundSprite = new ScaledSprite(0, 0, gameContext.getTextureRegion("imagelayer_one.xml", 4), gameContext.getVertexBufferObjectManager());

        // Offset is half the difference between the screen's scaleX/scaleY and the sprite's
        // b_()/i().
        this.backgroundSprite.c((gameContext.scaleX - this.backgroundSprite.b_()) / 2, (gameContext.scaleY - this.backgroundSprite.i()) / 2);
        b missionGroup;
        missionGroup = new b(0, 0, 0, 0, gameContext.getVertexBufferObjectManager());
        ArrayList<Achievement> missions = this.progressManager.getMissions();
        missionGroup.h(0);

        b missionRow = null;
        float rowHeight = 0;
        float rowOffset = 0;
        // Row y is i * (rowSpacing + rowHeight), and rowHeight stays 0 until the first row is
        // built. Example: with an i() of 50 and a spacing of 5, rows land at 0, 55 and 110.
        for (int i = 0; i < missions.size(); i++) {
            Achievement currentMission = missions.get(i);
            missionRow = HudPanelFactory.createMissionRow(i * (this.rowSpacing + rowHeight), currentMission);
            missionRow.h(0);
            missionGroup.b(missionRow);
            rowOffset += i * (this.rowSpacing + rowHeight);
            if (rowHeight == 0) {
                // Only the first row's i() is taken, so every row is spaced as if it matched it.
                rowHeight = missionRow.i();
            }
        }

        float progressX = this.gameContext.scaleWidth(20);
        // missionRow is the last row built, so the progress bar starts 30 scaled units past that
        // row's s() + i().
        ScaledSprite progressBar = this.createProgressBar(progressX, missionRow.s() + missionRow.i() + this.gameContext.scaleHeight(30));
        missionGroup.b(progressBar);
        // Passes the progress bar's b_() plus 20 scaled units, and a fixed scaled 500, to the
        // group's i().
        missionGroup.i(progressBar.b_() + this.gameContext.scaleWidth(20), this.gameContext.scaleHeight(500));
        // Centres the group in the background using the values just passed to i(), then shifts it
        // by 60 scaled units on the second axis.
        missionGroup.c((this.backgroundSprite.b_() - missionGroup.b_()) / 2, (this.backgroundSprite.i() - missionGroup.i()) / 2 + this.gameContext.scaleHeight(60));
        missionGroup.h(0);
        b_2 titleText = new b_2(0, 0, this.titleFont, this.gameContext.getString(R.string.missions), this.gameContext.getVertexBufferObjectManager());

        // Title y is the background's i() less 40 scaled units less the title's own i(); x takes
        // half the leftover b_().
        titleText.c((this.backgroundSprite.b_() - titleText.b_()) / 2, this.backgroundSprite.i() - this.gameContext.scaleHeight(40) - titleText.i());
        this.backgroundSprite.b(missionGroup);
        this.backgroundSprite.b(titleText);
        // Close button
        this.createButton(this.backgroundSprite.b_() - this.gameContext.scaleWidth(60), this.gameContext.scaleHeight(-10));
        b((org.andengine.c.c_2) this.backgroundSprite);
    }
}
