/*
 * Pressable button whose click leaves the current scene through the navigator that the scene
 * classes hold as a static field.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class BackButton extends PressableButton {
   final SlotPagerScene scene;

   BackButton(SlotPagerScene scene, float x, float y, d r) {
      super(x, y, r);
      this.scene = scene;
   }

   @Override
   public void onClick() {
      SlotPagerScene.sceneNavigator.exitScene();
   }
}
