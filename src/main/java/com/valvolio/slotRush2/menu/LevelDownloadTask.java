/*
 * Background download job for LevelDownloadScene. It opens a GET connection, wraps the stream so
 * progress reaches the scene, writes the zip, and then hands off to installLevel. Any exception,
 * including one from installLevel, resets the bar on the update thread, shows a failure toast and
 * leaves the scene.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ProgressInputStream;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.levelselect.LevelSelectScene;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.ThemeManager;

import java.net.HttpURLConnection;

/**
 * Downloads the zip from the URL in levelInfo.getResUrl() to levelZipPath on its own thread.
 */
class LevelDownloadTask implements Runnable {
   final LevelDownloadScene scene;

   LevelDownloadTask(LevelDownloadScene scene) {
      this.scene = scene;
   }

   @Override
   public void run() {
      try {
         ThemeManager levelStore = ThemeManager.getInstance();
         HttpURLConnection connection =
            UpdateHelper.openGetConnection(scene.levelInfo.getResUrl());
         ProgressInputStream in =
            new ProgressInputStream(connection.getInputStream(),
               new DownloadProgressListener(this), connection
                  .getContentLength());
         // The level is saved with max score 2 before the body is written, so the stored theme
         // reflects a download in progress.
         scene.levelInfo.setMaxScore(2);
         levelStore.saveTheme(scene.levelInfo);
         UpdateHelper.writeStream(in, scene.levelZipPath);
         // Installs only if LevelSelectScene still has a button at levelIndex. Otherwise the zip
         // stays on disk, but the level is stored with max score 0.
         if (LevelSelectScene.findLevelButton(scene.levelIndex) != null) {
            scene.installLevel();
         } else {
            scene.levelInfo.setMaxScore(0);
            levelStore.saveTheme(scene.levelInfo);
         }
      } catch (Exception e) {
         LevelDownloadScene.gameContext.runOnUpdateThread(new ProgressResetTask(this));
         ResourceManager.getInstance().showToastResource(R.string.level_download_failed);
         LevelDownloadScene.sceneNavigator.exitScene();
      }

   }
}
