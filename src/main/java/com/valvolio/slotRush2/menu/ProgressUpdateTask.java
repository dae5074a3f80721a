/*
 * Update-thread step of progress reporting. It forwards one percentage to
 * LevelDownloadScene.updateProgress, but only while LevelSelectScene still finds a button at the
 * scene's levelIndex.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.levelselect.LevelSelectScene;

class ProgressUpdateTask implements Runnable {
   private final int percent;
   final DownloadProgressListener listener;

   ProgressUpdateTask(DownloadProgressListener listener, int percent) {
      this.listener = listener;
      this.percent = percent;
   }

   @Override
   public void run() {
         if (LevelSelectScene.findLevelButton(listener.task.scene.levelIndex) != null) {
            listener.task.scene.updateProgress(this.percent);
         }
   }
}
