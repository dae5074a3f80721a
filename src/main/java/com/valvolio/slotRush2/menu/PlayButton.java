/*
 * Game-menu button that switches the navigator to the menu's prepared GameScene, passing 4
 * alongside it.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class PlayButton extends PressableButton {
   final GameMenuScene scene;

   PlayButton(GameMenuScene scene, float x, float y, d r) {
      super(x, y, r);
      this.scene = scene;
   }

   @Override
   public void onClick() {
      GameMenuScene.sceneNavigator.switchScene(scene.gameScene, 4);
   }
}
