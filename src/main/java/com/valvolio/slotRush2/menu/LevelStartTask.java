package com.valvolio.slotRush2.menu;

/**
 * Runs on the update thread once the level is unpacked and saved: the spinner stops and the level
 * starts.
 */
class LevelStartTask implements Runnable {
   final LevelDownloadScene scene;

   LevelStartTask(LevelDownloadScene scene) {
      this.scene = scene;
   }

   @Override
   public void run() {
      scene.smallGameSprite.b(scene.spinModifier);
      scene.levelButton.startLevel();
   }
}
