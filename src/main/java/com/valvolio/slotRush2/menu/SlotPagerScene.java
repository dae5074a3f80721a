package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.ClipEntity;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.scene.GameScene;

import java.util.ArrayList;

import org.andengine.opengl.c.d.d;

/**
 * Two-page horizontal pager built from the spritesheet named in the constructor. Pages sit side by
 * side, one pagerArea width apart.
 */
public class SlotPagerScene extends BaseScene {
   private ClipEntity pagerArea;
   ArrayList<ScaledSprite> pages;
   /**
    * Only used as the first argument of each page's slide modifier. No drag distance is compared
    * against it.
    */
   private float swipeThreshold = .5f;
   private String pagePrefix;
   /**
    * Kept within 0 to pages.size()-1 by PagerTouchArea and the page buttons.
    */
   int currentPage = 0;

   public SlotPagerScene(String spritesheetName) {
      super();
      pagePrefix = spritesheetName;
      pages = new ArrayList<ScaledSprite>();
   }

   /**
    * Returns a button that opens a new pager for target's assetFolder. The button is also handed
    * to target.a before returning.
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
         gameContext.getTextureRegion(pagePrefix, 4));
      PressableButton nextPageBtn = new SlotPagerNextButton(this, gameContext.scaleWidth(655) + x, y,
         gameContext.getTextureRegion(pagePrefix, 12));
      PressableButton prevPageBtn = new SlotPagerPrevButton(this, gameContext.scaleWidth(328) + x, y,
         gameContext.getTextureRegion(pagePrefix, 11));
      sprite.b(backBtn);
      sprite.b(nextPageBtn);
      sprite.b(prevPageBtn);
      a((org.andengine.c.d.d) backBtn);
      a((org.andengine.c.d.d) nextPageBtn);
      a((org.andengine.c.d.d) prevPageBtn);
   }

   private void createPagerArea(float areaHeight) {
      // Spans the background's width and is centered vertically in it, with offsetY set to the
      // same centering value.
      pagerArea = new PagerTouchArea(this, 0, -gameContext.scaleHeight(0), backgroundSprite.b_(),
         areaHeight, gameContext.getEngine());
      pagerArea.e((backgroundSprite.i() - pagerArea.i()) / 2);
      pagerArea.setOffsetY((backgroundSprite.i() - pagerArea.i()) / 2);
      a((org.andengine.c.d.d) pagerArea);
   }

   /**
    * true shifts every page left by one pagerArea width, false shifts them right. With width 800,
    * a page at 0 moves to -800 or 800.
    */
   void animatePages(boolean leftToRight) {
      org.andengine.c.a.k clip;
      for (int j = 0; j < pages.size(); j++) {
         ScaledSprite btn = pages.get(j);
         float fromXPos = btn.r();
         float toXPos =
            leftToRight ? fromXPos - pagerArea.b_() : fromXPos + pagerArea.b_();
         clip = new org.andengine.c.a.k(swipeThreshold, btn.r(), toXPos);
         clip.a(true);
         btn.a(clip);
      }
   }

   private void initHandlers() {
      for (int i = 0; i < pages.size(); i++) {
         ScaledSprite btn = pages.get(i);
         // With area width 800 and page width 600, page 0 lands at x 100 and page 1 at 900.
         float xpos = pagerArea.b_() * i + (pagerArea.b_() - btn.b_()) / 2;
         btn.c(xpos, gameContext.scaleHeight(0));
         addPageArrows(0, gameContext.scaleHeight(504), btn);
         pagerArea.b(btn);
      }
   }

   @Override
   public void onCreateScene() {
      super.onCreateScene();
      ScaledSprite page1btn = new ScaledSprite(0, 0,
         gameContext.getTextureRegion(pagePrefix, 14), gameContext.getEngine());
      ScaledSprite page2btn = new ScaledSprite(0, 0,
         gameContext.getTextureRegion(pagePrefix, 0), gameContext.getEngine());
      pages.add(page1btn);
      pages.add(page2btn);
      // The area's height comes from the second page.
      createPagerArea(page2btn.i());
      initHandlers();
      backgroundSprite.b(pagerArea);
      backgroundSprite.h(0);
   }
}
