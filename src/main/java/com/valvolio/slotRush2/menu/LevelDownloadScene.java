/*
 * Screen shown while a level's zip is fetched. onCreateScene lays out a logo, a spinning small
 * sprite, the level icon and a progress bar, then starts LevelDownloadTask on a new thread. The
 * task reports percentages through DownloadProgressListener and ProgressUpdateTask, which call
 * updateProgress on the update thread. Once the zip is written, installLevel unzips it into the
 * level folder, saves the theme, and queues the hide and level-start tasks; on failure the task
 * resets the bar and leaves. Fields are package-private so those helper tasks can read and change
 * them.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.game.CenteredText;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.model.LevelConfig;

import java.io.File;
import java.io.IOException;

import org.andengine.opengl.c.d.d;

public class LevelDownloadScene extends BaseScene {
   /**
    * Full length of the bar, taken from progressFrame in buildProgressBar; each percentage is
    * scaled against it.
    */
   float progressFillWidth;
   /**
    * Index that the download task and ProgressUpdateTask pass to LevelSelectScene.findLevelButton,
    * to check that the level's button still exists.
    */
   int levelIndex;
   /**
    * Zip target inside levelFolder: for a level named x, this is the theme path followed by
    * level_x.zip.
    */
   String levelZipPath;
   LevelConfig levelInfo;
   /**
    * The same theme path as levelFolder but without the trailing separator, used to build the icon
    * path.
    */
   private String levelBaseFolder;
   private String levelFolder;
   LevelButton levelButton;
   org.andengine.c.a.i spinModifier;
   private ThemeManager levelStore;
   public ScaledSprite progressFill;
   ScaledSprite smallGameSprite;
   private ScaledSprite logoSprite, progressFrame;
   CenteredText progressText;

   public LevelDownloadScene(LevelButton levelSelectBtn, int levelBtnIndex) {
      super();
      this.levelButton = levelSelectBtn;
      this.levelIndex = levelBtnIndex;
      this.levelInfo = levelSelectBtn.getLevelInfo();
      this.levelStore = ThemeManager.getInstance();
      this.levelFolder = StoragePaths.getLevelThemePath(this.levelInfo.getLevelName())
            + File.separator;
      this.levelZipPath = this.levelFolder + "level_" + this.levelInfo.getLevelName() + ".zip";
      this.levelBaseFolder = StoragePaths.getLevelThemePath(this.levelInfo.getLevelName());
   }

   /**
    * Runs on the update thread. The first call turns on the text and the fill, which start turned
    * off.
    */
   void updateProgress(int percent) {
      if (!progressText.n()) {
         progressText.d(true);
         progressFill.d(true);
      }
      // The 100f keeps the division in floating point, so 40 percent gives 0.4 rather than 0; with
      // a 200-wide frame the fill gets 80.
      if (progressFill != null) progressFill.i(progressFillWidth * (percent / 100f));
      if (progressText != null) progressText.a(percent + "%");
   }

   /**
    * Centres the frame 40 scaled units under the logo and puts the fill inside it at a scaled (4,
    * 5) offset, starting at 0. The frame's width is recorded as the fill's full length. logoSprite
    * and backgroundSprite must be set first.
    */
   private void buildProgressBar(ScaledSprite parentSprite) {
      progressFrame =
         new ScaledSprite(0.0f, 0.0f, gameContext.getTextureRegion("image.xml", 20),
            gameContext.getVertexBufferObjectManager());
      progressFrame.c(
         (backgroundSprite.b_() - progressFrame.b_()) / 2,
         logoSprite.s() + logoSprite.i() + gameContext.scaleHeight(40.0f));
      progressFill =
         new ScaledSprite(gameContext.scaleWidth(4.0f), gameContext.scaleHeight(5.0f),
            gameContext.getTextureRegion("image.xml", 78), gameContext.getVertexBufferObjectManager());
      progressFill.i(0.0f);
      progressFillWidth = progressFrame.b_();
      progressFrame.b(progressFill);
      backgroundSprite.b(progressFrame);
   }

   private void attachSpinModifier(ScaledSprite sprite) {
      org.andengine.c.a.n modifier = new org.andengine.c.a.n(3.0f, 0.0f, 360.0f);
      // Kept in a field so installLevel can pass the same modifier back to smallGameSprite once
      // the download finishes.
      spinModifier = new org.andengine.c.a.i(modifier);
      sprite.a(spinModifier);
   }

   /**
    * Order matters here. backgroundSprite and logoSprite must exist before positions are derived
    * from their widths, and the bar needs the logo already placed. The download starts last, once
    * every sprite the progress tasks touch exists.
    */
   private void buildLayout() {
      // The icon is read from the level's theme folder, the same folder the zip is later unzipped
      // into.
      d bgTexture =
         gameContext.loadBitmapTexture(levelBaseFolder + File.separator
            + levelInfo.getIconFile());
      backgroundSprite =
         new ScaledSprite(0.0f, 0.0f, gameContext.getTextureRegion("main_bg.xml", 1),
            gameContext.getVertexBufferObjectManager());
      logoSprite =
         new ScaledSprite(0.0f, 0.0f, gameContext.getTextureRegion("image.xml", 96),
            gameContext.getVertexBufferObjectManager());
      logoSprite.c((backgroundSprite.b_() - logoSprite.b_()) / 2,
         gameContext.scaleHeight(450.0f));
      smallGameSprite =
         new ScaledSprite(0.0f, 0.0f,
            gameContext.getTextureRegion("image_little_game_three.xml", 2),
            gameContext.getVertexBufferObjectManager());
      smallGameSprite.d(smallGameSprite.b_() / 2, smallGameSprite.i() / 2);
      smallGameSprite.c((backgroundSprite.b_() - smallGameSprite.b_()) / 2,
         gameContext.scaleHeight(140.0f));
      ScaledSprite bigGameSprite =
         new ScaledSprite(0.0f, 0.0f, bgTexture, gameContext.getVertexBufferObjectManager());
      // Centred on the background, then shifted 15 scaled units left.
      bigGameSprite.c((backgroundSprite.b_() - bigGameSprite.b_()) / 2
         - gameContext.scaleWidth(15), gameContext.scaleHeight(210));
      bigGameSprite.g(1.0f);
      buildProgressBar(logoSprite);
      backgroundSprite.b(smallGameSprite);
      backgroundSprite.b(bigGameSprite);
      backgroundSprite.b(logoSprite);
      b((org.andengine.c.c_2) backgroundSprite);
      startDownload();
   }

   /**
    * The text is placed 20 scaled units right of the frame's right edge at the frame's y. It is
    * built with the wider "  0%  " string, set to "0%", and kept off until updateProgress turns it
    * on.
    */
   private void createProgressText() {
      progressText =
         new CenteredText(progressFrame.r() + progressFrame.b_()
            + gameContext.scaleWidth(20), progressFrame.s(),
            gameContext.createFont(20, false, gameContext.colorYellow),
            "  0%  ", gameContext.getVertexBufferObjectManager(), backgroundSprite.b_());
      progressText.a("0%");
      progressText.d(false);
      backgroundSprite.b(progressText);
   }

   /**
    * The text and the spin must be built before the thread starts, because the first progress
    * update on the update thread reads progressText.
    */
   private void startDownload() {
      createProgressText();
      attachSpinModifier(smallGameSprite);
      new Thread(new LevelDownloadTask(this)).start();
   }

   @Override
   public void onCreateScene() {
      setShowBackground(false);
      super.onCreateScene();
      buildLayout();
   }

   /**
    * Called on the download thread after the zip is fully written. An IOException from unzip is
    * caught by LevelDownloadTask, which reports failure and exits. The sprites and the level start
    * are handed to the update thread.
    */
   public void installLevel() throws IOException {
      // Queued first, so the progress bar is hidden on the update thread while the unzip runs
      // here.
      gameContext.runOnUpdateThread(new ProgressHideTask(this));
      UpdateHelper.unzip(levelZipPath, levelFolder);
      // Max score 1 marks an installed level. The task stores 2 while the download runs, and 0
      // when the level's button is gone.
      levelInfo.setMaxScore(1);
      levelInfo.setNeedsUpdate(false);
      levelStore.saveTheme(levelInfo);
      gameContext.showToastResource(R.string.level_download_complete);
      gameContext.runOnUpdateThread(new LevelStartTask(this));
   }
}
