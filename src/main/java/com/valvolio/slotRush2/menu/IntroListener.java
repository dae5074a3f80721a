/*
 * Listener for the intro panel's pop-in modifier. One callback undoes the d(false) that
 * buildIntroPanel applied to introBackground, and the other does nothing.
 */
package com.valvolio.slotRush2.menu;

import org.andengine.d.h.e;
import org.andengine.d.h.g;

class IntroListener implements g<org.andengine.c.c_2> {
   final LevelIntroScene scene;

   IntroListener(LevelIntroScene scene) {
      this.scene = scene;
   }

   @Override
   public void b(e<org.andengine.c.c_2> pModifier, org.andengine.c.c_2 pItem) {
      scene.introBackground.d(true);
   }

   @Override
   public void a(e<org.andengine.c.c_2> pModifier, org.andengine.c.c_2 pItem) {
   }
}
