package com.valvolio.slotRush2.menu;

import java.util.TimerTask;

class IntroTimerTask extends TimerTask {
   final LevelIntroScene scene;

   IntroTimerTask(LevelIntroScene scene) {
      super();
      this.scene = scene;
   }

   @Override
   public void run() {
      // Runs on the update thread, through UpdateThreadTask. A null levelInfo leaves the scene,
      // otherwise introBackground is handed to c and the detail panel is built.
      if (scene.levelInfo != null) {
         scene.c(scene.introBackground);
         scene.buildDetailPanel();
      } else {
         LevelIntroScene.sceneNavigator.exitScene();
      }
   }
}
