/*
 * Update-thread task run after a failed download. It passes the full progressFillWidth back to the
 * fill and hides progressText, reset to "0%". Each step runs only when that element was already
 * built.
 */
package com.valvolio.slotRush2.menu;

class ProgressResetTask implements Runnable {
   final LevelDownloadTask task;

   ProgressResetTask(LevelDownloadTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      if (this.task.scene.progressFill != null) {
         this.task.scene.progressFill.i(this.task.scene.progressFillWidth);
      }
      if (this.task.scene.progressText != null) {
         this.task.scene.progressText.d(false);
         this.task.scene.progressText.a("0%");
      }
   }
}
