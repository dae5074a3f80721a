/*
 * Per-frame handler that moves the background sprite up at 3000 units per second until its y
 * reaches minus its height, then unregisters itself and tells the navigator to leave the scene. A
 * null sprite leaves on the first frame.
 */
package com.valvolio.slotRush2.menu;

import org.andengine.b.b.d;

class SlideOutUpdater implements d {
   final BaseScene scene;

   SlideOutUpdater(BaseScene scene) {
      this.scene = scene;
   }

   @Override
   public void a_() {
   }

   @Override
   public void a_(float pSecondsElapsed) {
      if (scene.backgroundSprite != null
            && scene.backgroundSprite.s() > -scene.backgroundSprite
            .i()) {
         scene.backgroundSprite
               .e(Math.max(scene.backgroundSprite.s()
                  - (3000 * pSecondsElapsed), -scene.backgroundSprite
                  .i()));
      } else {
         BaseScene.gameContext.engine.b(this);
         BaseScene.sceneNavigator.exitScene();
      }
   }
}
