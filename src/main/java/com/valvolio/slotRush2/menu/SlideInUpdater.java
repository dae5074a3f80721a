/*
 * Per-frame handler that moves a scene's background sprite down at 3000 units per second until its
 * y reaches the vertical centre, then unregisters itself. For example, a 0.02 s frame adds 60,
 * capped at (scaleY - height) / 2.
 */
package com.valvolio.slotRush2.menu;

import org.andengine.b.b.d;

class SlideInUpdater implements d {
   final BaseScene scene;

   SlideInUpdater(BaseScene scene) {
      this.scene = scene;
   }

   @Override
   public void a_(float pSecondsElapsed) {
      if (scene.backgroundSprite != null
            && scene.backgroundSprite.s() < (BaseScene.gameContext.scaleY - scene.backgroundSprite
            .i()) / 2) {
         scene.backgroundSprite.e(Math.min(scene.backgroundSprite.s()
               + (3000 * pSecondsElapsed), (BaseScene.gameContext.scaleY - scene.backgroundSprite
               .i()) / 2));
      } else {
         BaseScene.gameContext.engine.b(this);
      }
   }

   @Override
   public void a_() {
   }
}
