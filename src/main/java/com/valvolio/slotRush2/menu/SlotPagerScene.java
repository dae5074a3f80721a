/*
 * Two-page swipeable panel. onCreateScene builds two page sprites from regions 14 and 0 of the
 * given spritesheet and places them one area-width apart inside a clipped PagerTouchArea, with
 * back, next and previous arrows on each page. Page changes, whether from arrows or drags, update
 * the shared currentPage and then call animatePages, which slides every page one area-width left
 * or right over slideDuration. The inherited default background is kept, so the whole pager slides
 * in on show and out on exit.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.ClipEntity;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.scene.GameScene;

import java.util.ArrayList;

import org.andengine.opengl.c.d.d;

public class SlotPagerScene extends BaseScene {
   private ClipEntity pagerArea;
   /**
    * Page sprites in left-to-right order; currentPage indexes into this list, and PagerTouchArea
    * reads its last entry.
    */
   ArrayList<ScaledSprite> pages;
   private float slideDuration = .5f;
   private String spritesheetName;
   /**
    * Index of the page in view, kept between 0 and pages.size() - 1 by the arrows and by the touch
    * area's clamping.
    */
   int currentPage = 0;

   public SlotPagerScene(String spritesheetName) {
      super();
      this.spritesheetName = spritesheetName;
      pages = new ArrayList<ScaledSprite>();
   }

   /**
    * The button is registered with the target game scene, not with a pager, because the pager
    * scene is only created when the button is clicked.
    */
   public static PressableButton createSlotPagerButton(float x, float y, d r, GameScene target) {
      SlotPagerButton button = new SlotPagerButton(x, y, r, target);
      target.a((org.andengine.c.d.d) button);
      return button;
   }

   /**
    * Adds three buttons to every page. backBtn is a BackButton that leaves the scene,
    * nextPageBtn moves forward a page, and prevPageBtn moves back a page. Each is also registered
    * with the scene.
    */
   private void addPageArrows(float x, float y, ScaledSprite sprite) {
      PressableButton backBtn = new BackButton(this, gameContext.scaleWidth(400) + x, y,
         gameContext.getTextureRegion(spritesheetName, 4));
      PressableButton nextPageBtn = new SlotPagerNextButton(this, gameContext.scaleWidth(655) + x, y,
         gameContext.getTextureRegion(spritesheetName, 12));
      PressableButton prevPageBtn = new SlotPagerPrevButton(this, gameContext.scaleWidth(328) + x, y,
         gameContext.getTextureRegion(spritesheetName, 11));
      sprite.b(backBtn);
      sprite.b(nextPageBtn);
      sprite.b(prevPageBtn);
      a((org.andengine.c.d.d) backBtn);
      a((org.andengine.c.d.d) nextPageBtn);
      a((org.andengine.c.d.d) prevPageBtn);
   }

   /**
    * The area is as wide as the background and as tall as the height it is given, centred
    * vertically on the background. The same offset also goes to setOffsetY. It needs
    * backgroundSprite, so it runs after super.onCreateScene.
    */
   private void createPagerArea(float areaHeight) {
      pagerArea = new PagerTouchArea(this, 0, -gameContext.scaleHeight(0), backgroundSprite.b_(),
         areaHeight, gameContext.getVertexBufferObjectManager());
      pagerArea.e((backgroundSprite.i() - pagerArea.i()) / 2);
      pagerArea.setOffsetY((backgroundSprite.i() - pagerArea.i()) / 2);
      a((org.andengine.c.d.d) pagerArea);
   }

   /**
    * Each page moves from its current x, so a slide started mid-animation starts wherever the page
    * is. For example, with an area width of 700 and leftToRight true, a page at 50 moves to -650.
    */
   void animatePages(boolean leftToRight) {
      org.andengine.c.a.k slide;
      for (int j = 0; j < pages.size(); j++) {
         ScaledSprite page = pages.get(j);
         float fromXPos = page.r();
         float toXPos =
            leftToRight ? fromXPos - pagerArea.b_() : fromXPos + pagerArea.b_();
         slide = new org.andengine.c.a.k(slideDuration, page.r(), toXPos);
         slide.a(true);
         page.a(slide);
      }
   }

   private void layoutPages() {
      for (int i = 0; i < pages.size(); i++) {
         ScaledSprite page = pages.get(i);
         // Page i sits i area-widths to the right, centred in its slot: an area of 700 and a page
         // of 600 put page 1 at 750.
         float xpos = pagerArea.b_() * i + (pagerArea.b_() - page.b_()) / 2;
         page.c(xpos, gameContext.scaleHeight(0));
         // Every page gets its own set of arrows at a scaled height of 504, each of them
         // registered with the scene.
         addPageArrows(0, gameContext.scaleHeight(504), page);
         pagerArea.b(page);
      }
   }

   @Override
   public void onCreateScene() {
      super.onCreateScene();
      ScaledSprite firstPage = new ScaledSprite(0, 0,
         gameContext.getTextureRegion(spritesheetName, 14), gameContext.getVertexBufferObjectManager());
      ScaledSprite secondPage = new ScaledSprite(0, 0,
         gameContext.getTextureRegion(spritesheetName, 0), gameContext.getVertexBufferObjectManager());
      pages.add(firstPage);
      pages.add(secondPage);
      // The area's height is taken from the second page, and it must be built before layoutPages
      // attaches the pages to it.
      createPagerArea(secondPage.i());
      layoutPages();
      backgroundSprite.b(pagerArea);
      backgroundSprite.h(0);
   }
}
