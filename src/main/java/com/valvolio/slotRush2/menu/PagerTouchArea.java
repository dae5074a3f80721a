/*
 * Clipped touch region for the slot pager that turns a drag into a page change. touchStartX holds
 * -1 until a touch start is recorded on an event where f() is true, and it is cleared to -1 again
 * on an event where g() is true. On an event where h() is true, with a start recorded, the change
 * in x picks the direction. Touches are swallowed without paging while the last page's A() is
 * above 0.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.ClipEntity;
import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.d.e;

class PagerTouchArea extends ClipEntity {
   final SlotPagerScene scene;

   PagerTouchArea(SlotPagerScene scene, float x, float y, float width,
                  float height, e vbo) {
      super(x, y, width, height, vbo);
      this.scene = scene;
   }

   private float touchStartX = -1;

   @Override
   public boolean a(a_2 event, float x, float y) {
      ScaledSprite last =
         (ScaledSprite) scene.pages.get(scene.pages.size() - 1);
      if (last.A() <= 0) {
         boolean leftToRight = true;
         if (event.h() && touchStartX != -1) {

            // A drag of at least 100 to the right goes back a page, anything else goes forward
            float dist = x - touchStartX;
            // For example, starting at 50 and reaching 180 gives 130, so the pager goes back a
            // page; reaching 120 gives 70 and goes forward.
            if (dist >= 100) {
               leftToRight = false;
               scene.currentPage -= 1;
            } else {
               scene.currentPage += 1;
            }
            // Clamping returns before animatePages, so a drag past either end moves nothing. For
            // example, a forward drag on the last of two pages sets 2, which is then clamped back
            // to 1.
            if (scene.currentPage < 0) {
               scene.currentPage = 0;
               return true;
            } else if (scene.currentPage > scene.pages.size() - 1) {
               scene.currentPage = scene.pages.size() - 1;
               return true;
            }

            scene.animatePages(leftToRight);
         }
         if (event.f() && touchStartX == -1) {
            touchStartX = x;
         }
         if (event.g()) {
            touchStartX = -1;
         }
         return super.a(event, x, y);
      } else {
         return true;
      }
   }
}
