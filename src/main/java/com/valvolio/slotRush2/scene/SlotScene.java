/*
 * onCreateScene builds rootLayer, then the reel sprites and spinnerSprite. spinnerSprite's
 * BlinkListener callback calls spinReels, which gives spinButton a modifier watched by
 * SpinFinishListener. That listener starts BlinkTask on spinTimer when the modifier starts. When
 * it ends, the listener cancels the timer and calls addReelSymbol with the index picked from the
 * colour code. The symbol's modifier ends in DelayedSceneListener, which schedules
 * LobbySwitchRunnable 7000 ms later.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.ArrayList;
import java.util.Timer;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;

public class SlotScene extends BaseScene
{
    ScaledSprite reelBackground;

    private ScaledSprite spinButton;

    ScaledSprite reelStrip;

    ScaledSprite reelCenter;

    private ScaledSprite rootLayer;

    private AnimatedSprite spinnerSprite;

    /**
     * Holds ten names, built once by buildColorSequence; getBonusIndex's results 0 to 3 index into
     * it.
     */
    private ArrayList<String> colorSequence;

    /**
     * BlinkTask flips this on the Timer's own thread, not on the update thread.
     */
    boolean spinToggle;

    /**
     * Holds only the Timer from the latest startBlinkTimer call; SpinFinishListener cancels it.
     */
    Timer spinTimer;

    public SlotScene(final float sceneDelay)
    {
        super(sceneDelay);
    }

    private void buildColorSequence()
    {
        this.colorSequence = new ArrayList<String>();
        this.addColor("yellow");
        this.addColor("blue");
        this.addColor("red");
        this.addColor("yellow");
        this.addColor("blue");
        this.addColor("yellow");
        this.addColor("red");
        this.addColor("yellow");
        this.addColor("blue");
        this.addColor("red");
    }

    final void spinReels()
    {
        final int totalSteps = this.colorSequence.size() * 7;

        final int bonusIndex = this.getBonusIndex();

        // The third argument is 36 × (70 + bonusIndex): 2520 for index 0, 2556 for 1, 2592 for 2
        // and 2628 for 3.
        final org.andengine.c.a.n reelModifier = new org.andengine.c.a.n(5, 0f, 36 * (totalSteps + bonusIndex), org.andengine.d.h.a.e.a());

        reelModifier.a(true);

        // Each listener keeps the bonusIndex fixed here, so the symbol added at the end matches
        // the colour code as read when the spin began.
        reelModifier.a(new SpinFinishListener(this, bonusIndex));

        this.spinButton.a(reelModifier);
    }

    private int getBonusIndex()
    {
        int bonusIndex = 0;
        final String colorCode = this.profile.getColorCode();

        // Only the last letter counts: "Y" gives 3, "B" gives 1 and "R" gives 2, which index
        // yellow, blue and red in colorSequence. An empty or unmatched code gives 0, which is also
        // yellow.
        if (!colorCode.isEmpty() && colorCode.endsWith("Y"))
        {
            bonusIndex = 3;
        }

        else if (!colorCode.isEmpty() && colorCode.endsWith("B"))
        {
            bonusIndex = 1;
        }

        else if (!colorCode.isEmpty() && colorCode.endsWith("R"))
        {
            bonusIndex = 2;
        }
        return bonusIndex;
    }

    final void startBlinkTimer()
    {
        this.spinTimer = new Timer();

        // The first run is immediate, then one every 200 ms until SpinFinishListener cancels the
        // Timer.
        this.spinTimer.schedule(new BlinkTask(this), 0, 200);
    }

    void addReelSymbol(int position)
    {
        // get throws for a position outside 0 to 9; getBonusIndex only yields 0 to 3.
        this.resources.showToast(this.colorSequence.get(position));

        this.resources.runOnUpdateThread(new ResetReelTask(this));

        // yellow picks region 57, red 56 and blue 55; any other name would give 0.
        final int region = (this.colorSequence.get(position).equals("yellow")) ?
                57 : (this.colorSequence.get(position).equals("red")) ?
                56 : (this.colorSequence.get(position).equals("blue")) ? 55 : 0;

        final org.andengine.opengl.c.d.d textureRegion = this.resources.getTextureRegion("image_two.xml", region);

        ScaledSprite symbolSprite = new ScaledSprite(0f, 0f, textureRegion, this.resources.getVertexBufferObjectManager());

        symbolSprite.f(symbolSprite.b_() / 2f, symbolSprite.i() / 2f);

        // Gets the same arguments reelCenter.c received in setupScene, computed from reelCenter's
        // sizes rather than the symbol's own.
        symbolSprite.c((this.reelStrip.b_() - reelCenter.b_()) / 2f, (this.reelStrip.i() - reelCenter.i()) / 2f);

        // The symbol starts with d(false); DelayedSceneListener's started callback calls d(true)
        // on it.
        symbolSprite.d(false);

        org.andengine.c.a.m symbolEffect = new org.andengine.c.a.m(
                new org.andengine.c.a.a(1f, 0, 1f),
                new org.andengine.c.a.o(1f, 1.5f, 1f));

        symbolEffect.a(true);

        symbolEffect.a(new DelayedSceneListener(this, symbolSprite));

        symbolSprite.a(symbolEffect);

        this.reelStrip.b(symbolSprite);
    }

    private void addColor(String colorName)
    {
        this.colorSequence.add(colorName);
    }

    private void setupScene()
    {
        this.buildColorSequence();

        this.reelBackground = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 49), this.resources.getVertexBufferObjectManager());

        this.reelBackground.c(this.resources.scaleWidth(300f),
                this.resources.scaleHeight(80f));

        this.spinButton = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 52), this.resources.getVertexBufferObjectManager());

        this.spinButton.c(
                (this.reelBackground.b_() - this.spinButton.b_()) / 2f + this.resources.scaleWidth(38f),
                (this.reelBackground.i() - this.spinButton.i()) / 2f - this.resources.scaleHeight(5f));

        this.spinButton.d(this.spinButton.b_() / 2f, this.spinButton.i() / 2f);

        ScaledSprite tapSprite = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 51), this.resources.getVertexBufferObjectManager());

        tapSprite.c(
                (this.reelBackground.b_() - tapSprite.b_()) / 2f + this.resources.scaleWidth(50f),
                (this.reelBackground.i() - tapSprite.i()) / 2f);

        this.reelStrip = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 54), this.resources.getVertexBufferObjectManager());

        this.reelStrip.c(this.reelBackground.r() + this.resources.scaleWidth(50f),
                this.reelBackground.s() + this.reelBackground.i());

        this.reelCenter = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 53), this.resources.getVertexBufferObjectManager());

        this.reelCenter.c((this.reelStrip.b_() - this.reelCenter.b_()) / 2f,
                (this.reelStrip.i() - this.reelCenter.i()) / 2f);

        // rootLayer must already exist, so onCreateScene builds it before calling setupScene.
        this.rootLayer.b(this.reelBackground);

        this.reelBackground.b(this.spinButton);

        this.reelBackground.b(tapSprite);

        this.rootLayer.b(this.reelStrip);

        this.reelStrip.b(this.reelCenter);
    }

    @Override
    public void onCreateScene()
    {
        this.rootLayer = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 15), this.resources.getVertexBufferObjectManager());

        this.b((IEntity) this.rootLayer);

        this.setupScene();

        // Runs last because spinReels, reached from its callback, needs colorSequence and
        // spinButton from setupScene.
        this.createCaption();
    }

    @Override
    public void onShow()
    {
    }

    @Override
    public void onHide()
    {

    }

    @Override
    public void onDispose()
    {

    }

    public void createCaption()
    {
        this.spinnerSprite = new AnimatedSprite(0f, 0f, this.resources.getTiledRegion("image_two.xml", 12, 5, 1, false), this.resources.getVertexBufferObjectManager());

        this.spinnerSprite.i(this.resources.scaleWidth(117.2f), this.resources.scaleHeight(501));

        this.spinnerSprite.c((this.rootLayer.b_() - this.spinnerSprite.b_()) / 2f + this.resources.scaleWidth(320f), (this.rootLayer.i() - this.spinnerSprite.i()) / 2f);

        this.rootLayer.b(this.spinnerSprite);
        this.runCaptionAnimation();
    }

    public void runCaptionAnimation()
    {
        // spinnerSprite stays null until createCaption, so an earlier call does nothing.
        if (this.spinnerSprite != null)
        {
            this.spinnerSprite.a(100, false, new BlinkListener(this));
        }
    }
}
