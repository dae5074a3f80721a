/*
 * Button placed on a GameScene. Its click opens a new SlotPagerScene that uses that game's
 * assetFolder as the spritesheet name, entered through the navigator with the flags false, false
 * and true.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.scene.GameScene;

import org.andengine.opengl.c.d.d;

class SlotPagerButton extends PressableButton {
   private final GameScene game;

   SlotPagerButton(float x, float y, d r, GameScene target) {
      super(x, y, r);
      this.game = target;
   }

   @Override
   public void onClick() {
      SlotPagerScene.sceneNavigator.enterGame(new SlotPagerScene(game.assetFolder), false, false, true);
   }
}
