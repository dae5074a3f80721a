/*
 * Forward arrow on each pager page. It advances and slides the pages only while currentPage is
 * below 1, so with the two pages built it stops on the second.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class SlotPagerNextButton extends PressableButton {
   final SlotPagerScene scene;

   SlotPagerNextButton(SlotPagerScene scene, float x, float y, d r) {
      super(x, y, r);
      this.scene = scene;
   }

   @Override
   public void onClick() {
      if (scene.currentPage < 1) {
         scene.currentPage += 1;
         scene.animatePages(true);
      }
   }
}
