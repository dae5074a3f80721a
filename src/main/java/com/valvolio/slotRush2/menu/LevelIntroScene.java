/*
 * Level-up popup in two stages. onCreateScene plays the level-up sound and builds an intro panel
 * showing the level number and a bet value derived from the player's points. A Timer then swaps it
 * for a detail panel on the update thread. Both panels start with d(false) and get a parallel pair
 * of modifiers whose listeners are IntroListener and PopupListener. The detail panel shows the
 * level's max odds, a thumbnail, and shop and back buttons. Fields are package-private so the
 * timer task and listeners can reach them.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.server.UserSync;
import com.valvolio.slotRush2.assets.AssetNames;
import com.valvolio.slotRush2.game.SizedNumberDisplay;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.UpdateThreadTask;
import com.valvolio.slotRush2.model.LevelConfig;

import java.io.File;
import java.util.Timer;

import org.andengine.c.a.a;
import org.andengine.c.d.d;
import org.andengine.opengl.c.d.b;
import org.andengine.opengl.c.d.f;

public class LevelIntroScene extends BaseScene {
   /**
    * Computed once in the constructor: levelForPoints maps the player's points to a level,
    * couponBonus maps that level to this value, and buildTitle displays it.
    */
   private int introBetCode;
   private org.andengine.opengl.a.a_2 introFont;
   private UserSync userSync;
   /**
    * introBackground is the first-stage panel and introPanel the second. IntroTimerTask passes
    * introBackground to c before buildDetailPanel runs.
    */
   ScaledSprite introPanel, introBackground;
   /**
    * Shown as the intro title and sent to userSync when the intro panel is built.
    */
   long levelId;
   /**
    * Checked by IntroTimerTask: when it is null, the scene is left instead of building the detail
    * panel. Only the detail panel reads it.
    */
   LevelConfig levelInfo;

   public LevelIntroScene(long levelNo, LevelConfig config) {
      super();
      this.levelId = levelNo;
      this.levelInfo = config;
      // Points are read at construction, so the value shown reflects the points at that moment.
      this.introBetCode =
         UpdateHelper
            .couponBonus(UpdateHelper.levelForPoints(PlayerData.getInstance(gameContext.activity).getPoints()));
      introFont =
         gameContext.createFont(30.0f, true, gameContext.colorYellow);
      userSync = new UserSync(SlotMachineActivity.gameTag);
   }

   /**
    * Must run before buildTitle, which sizes and places its children against introBackground. The
    * panel is centred, gets d(false), and pops in through a 0.3 s a-modifier from 0 to 1 running
    * in parallel with a 0.4 s o-modifier from 1.5 to 1.
    */
   private void buildIntroPanel() {
      introBackground =
         new ScaledSprite(0, 0,
            gameContext.getTextureRegion("imagelayer_two.xml", 4),
            gameContext.getVertexBufferObjectManager());
      // For a scaleX of 800 and a panel width of 500, x is 150; the y is worked out the same way
      // from the heights.
      introBackground.c((gameContext.scaleX - introBackground.b_()) / 2,
         (gameContext.scaleY - introBackground.i()) / 2);
      introBackground.d(false);
      a scaleModifier = new a(0.3f, 0, 1);
      org.andengine.c.a.o spinModifier = new org.andengine.c.a.o(0.4f, 1.5f, 1);
      org.andengine.c.a.m parallelModifier =
         new org.andengine.c.a.m(scaleModifier, spinModifier);
      parallelModifier.a(true);
      parallelModifier.a(new IntroListener(this));
      introBackground.a(parallelModifier);
      // The level progress sync for levelId is started here, once per build of the intro panel.
      userSync.syncLevelProgress(this.levelId);
      b((org.andengine.c.c_2) introBackground);
      buildTitle();
   }

   /**
    * Places the level number at scaled (270, 100) and centres a number display of introBetCode
    * inside introBackground.
    */
   private void buildTitle() {
      org.andengine.c.g.b_2 titleText =
         new org.andengine.c.g.b_2(0.0f, 0.0f, introFont, "" + levelId,
            gameContext.getVertexBufferObjectManager());
      titleText.c(gameContext.scaleWidth(270),
         gameContext.scaleHeight(100));
      SizedNumberDisplay betDisplay =
         new SizedNumberDisplay(0.0f, 0.0f,
            gameContext.getTiledRegion("image.xml", 60, 10, 1, false),
            introBetCode, gameContext.getVertexBufferObjectManager());
      betDisplay.c((introBackground.b_() - betDisplay.b_()) / 2,
         (introBackground.i() - betDisplay.i()) / 2);
      introBackground.b(titleText);
      introBackground.b(betDisplay);
   }

   /**
    * Called from IntroTimerTask, which the Timer hands to the update thread.
    */
   final void buildDetailPanel() {
      introPanel =
         new ScaledSprite(0, 0,
            gameContext.getTextureRegion("imagelayer_two.xml", 8),
            gameContext.getVertexBufferObjectManager());
      introPanel.c((gameContext.scaleX - introPanel.b_()) / 2,
         (gameContext.scaleY - introPanel.i()) / 2);
      introPanel.d(false);
      introPanel.g(1.2f);
      // The same pair as the intro stage, but slower: 2 s each for a from 0 to 1 and o from 1.5 to
      // 1.
      a scaleModifier = new a(2, 0, 1);
      org.andengine.c.a.o spinModifier = new org.andengine.c.a.o(2, 1.5f, 1);
      org.andengine.c.a.m parallelModifier =
         new org.andengine.c.a.m(scaleModifier, spinModifier);
      parallelModifier.a(true);
      parallelModifier.a(new PopupListener(this));
      introPanel.a(parallelModifier);
      org.andengine.c.g.b_2 titleText =
         new org.andengine.c.g.b_2(0.0f, 0.0f, gameContext.createFont(22, false, null),
            "You have unlock a new game,Your bet max up to "
               + levelInfo.getMaxOdds(), gameContext.getVertexBufferObjectManager());
      titleText.c((introPanel.b_() - titleText.b_()) / 2,
         gameContext.scaleHeight(130.0f));
      b thumbNail;
      // Completed levels take one of three frames of image.xml region 59, chosen by matching the
      // level name against AssetNames.names entries 0, 1 and 2. Other levels load their icon from
      // the theme folder, as the download screen does.
      if (levelInfo.isCompleted()) {
         f thumbnailFrames = gameContext.getTiledRegion("image.xml", 59, 3, 1, false);
         if (AssetNames.names[0].equals(levelInfo.getLevelName())) {
            thumbNail =
               thumbnailFrames.a(0);
         } else if (AssetNames.names[1].equals(levelInfo.getLevelName())) {
            thumbNail = thumbnailFrames.a(1);
         } else if (AssetNames.names[2].equals(levelInfo.getLevelName())) {
            thumbNail = thumbnailFrames.a(2);
         } else {
            thumbNail = null;
         }
      } else {
         String levelPath =
            StoragePaths.getLevelThemePath(levelInfo.getLevelName());
         thumbNail =
            gameContext.loadBitmapTexture(levelPath
               + File.separator + levelInfo.getIconFile());
      }
      ScaledSprite thumbnailSprite =
         new ScaledSprite(0.0f, 0.0f, thumbNail, gameContext.getVertexBufferObjectManager());
      // Centred on the panel, then moved 30 scaled units right, directly under the title text.
      thumbnailSprite.c((introPanel.b_() - thumbnailSprite.b_()) / 2 + gameContext.scaleWidth(30),
         titleText.s() + titleText.i());
      thumbnailSprite
         .i(gameContext.scaleWidth(150), gameContext.scaleHeight(150));
      // Shop goes at the left, 10 scaled units below the thumbnail. Back goes 50 scaled units
      // right of the shop's right edge, at the same y.
      PressableButton shop =
         new ShopButton(this, gameContext.scaleWidth(50),
            thumbnailSprite.s() + thumbnailSprite.i()
               + gameContext.scaleHeight(10), gameContext.getTextureRegion(
            "image.xml", 33));
      LevelIntroBackButton back =
         new LevelIntroBackButton(this, shop.r() + shop.b_()
            + gameContext.scaleWidth(50), shop.s(),
            gameContext.getTextureRegion("image.xml", 34));
      // The panel joins the scene before its children are attached, and the two buttons are also
      // registered with the scene itself.
      b((org.andengine.c.c_2) introPanel);
      introPanel.b(titleText);
      introPanel.b(thumbnailSprite);
      introPanel.b(shop);
      introPanel.b(back);
      a((d) shop);
      a((d) back);
   }

   private void startLoadTimer() {
      Thread t = new Thread(new LevelUpRequestRunnable(this));
   }

   @Override
   public void onCreateScene() {
      // No background sprite is ever set here, so exitScene leaves at once and startSlideIn passes
      // nothing to the engine.
      setShowBackground(false);
      super.onCreateScene();
      // Plays the level-up sound at volume 80 as soon as the scene is built.
      musicPlayer.playSoundWithVolume(
         musicPlayer.levelUpSound, 80);
      buildIntroPanel();
      startLoadTimer();
      // After 2000 ms, the intro panel gives way to the detail panel on the update thread.
      new Timer().schedule(new UpdateThreadTask(new IntroTimerTask(this)), 2000);
   }
}
