package com.valvolio.slotRush2.menu;

/**
 * Runs on the update thread once the zip is written: the progress text is hidden while it is
 * unpacked.
 */
class ProgressHideTask implements Runnable {
   final LevelDownloadScene scene;

   ProgressHideTask(LevelDownloadScene scene) {
      this.scene = scene;
   }

   @Override
   public void run() {
      scene.progressText.a("99%");
      scene.progressText.d(false);
   }
}
