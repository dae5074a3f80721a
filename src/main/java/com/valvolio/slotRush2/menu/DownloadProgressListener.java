/*
 * Bridges download progress to the UI: each percentage reported on the download thread is wrapped
 * in a ProgressUpdateTask and queued on the engine's update thread.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.ProgressListener;
import com.valvolio.slotRush2.manager.ResourceManager;

class DownloadProgressListener implements ProgressListener {
   final LevelDownloadTask task;

   DownloadProgressListener(LevelDownloadTask task) {
      this.task = task;
   }

   @Override
   public void setProgress(int progress) {
      ResourceManager.getInstance().runOnUpdateThread(new ProgressUpdateTask(this, progress));
   }
}
