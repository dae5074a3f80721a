/*
 * Listener on the logo animation. It passes true to the logo's d when the modifier starts and
 * calls SplashScene.pulseStage when it finishes.
 */
package com.valvolio.slotRush2.game;

import org.andengine.c.c_2;
import org.andengine.d.h.e;

class SplashTapListener implements org.andengine.d.h.g<c_2> {

  private final ScaledSprite logo;
  final SplashScene splash;

  SplashTapListener(SplashScene splashScene, ScaledSprite logo) {
    splash = splashScene;
    this.logo = logo;
  }

  // modifier started
  @Override
  public void b(e<c_2> sender, c_2 sourceItem) {
    logo.d(true);
  }

  // modifier finished
  @Override
  public void a(e<c_2> sender, c_2 sourceItem) {
    splash.pulseStage();
  }

}
