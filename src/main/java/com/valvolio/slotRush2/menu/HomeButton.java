/*
 * Two-frame touch button whose tap leaves the current scene through the shared navigator.
 * BaseScene.createButton builds it and attaches it to the scene's background.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.TouchButton;

import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class HomeButton extends TouchButton {
   final BaseScene scene;

   HomeButton(BaseScene scene, float pX, float pY, d pTextureRegion,
              d pTextureRegionTap, e vbo) {
      super(pX, pY, pTextureRegion, pTextureRegionTap, vbo);
      this.scene = scene;
   }

   @Override
   public void onTap() {
      BaseScene.sceneNavigator.exitScene();
   }
}
