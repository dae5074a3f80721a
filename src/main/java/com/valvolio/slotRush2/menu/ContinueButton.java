/*
 * Menu button that spends one credit and closes the menu when at least one credit is counted.
 * Without a credit it closes the menu, switches to the menu's game scene and then enters a new
 * shop scene.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.shop.ShopScene;

import org.andengine.opengl.c.d.d;

class ContinueButton extends PressableButton {
   final GameMenuScene scene;

   ContinueButton(GameMenuScene scene, float x, float y, d r) {
      super(x, y, r);
      this.scene = scene;
   }

   @Override
   public void onClick() {
      // credits is the value read when the menu was built, and it is not re-read here.
      if (scene.credits >= 1) {
         CreditDisplay.addBalance(-1);
         scene.exitScene();
      } else {
         scene.exitScene();
         GameMenuScene.sceneNavigator.switchScene(scene.gameScene, 4);
         GameMenuScene.sceneNavigator.enterGame(new ShopScene(5), false, true, true);
      }
   }
}
