/*
 * Back arrow on each pager page. It steps back and slides the pages only while currentPage is
 * above 0, which is the first page.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class SlotPagerPrevButton extends PressableButton {
   final SlotPagerScene scene;

   SlotPagerPrevButton(SlotPagerScene scene, float x, float y, d r) {
      super(x, y, r);
      this.scene = scene;
   }

   @Override
   public void onClick() {
      if (scene.currentPage > 0) {
         scene.currentPage -= 1;
         scene.animatePages(false);
      }
   }
}
