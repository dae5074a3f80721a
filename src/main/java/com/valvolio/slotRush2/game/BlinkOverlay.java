/*
 * Draws a texture region with a glow sprite 1.25 times its scaled size, added before the region
 * sprite and centred on it. showGlow and hideGlow pass 1 or 0 to the glow's h. startBlink attaches
 * a two-step modifier to the glow at most once per overlay, guarded by the active flag.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;

import org.andengine.c.a.a;
import org.andengine.c.c.b;
import org.andengine.opengl.d.e;

public class BlinkOverlay extends b {
  private static ResourceManager resources = ResourceManager.getInstance();
  private ScaledSprite glowSprite;
  private org.andengine.c.a.i loopModifier;
  /**
   * Set only by startBlink and never cleared, so any later startBlink call does nothing.
   */
  private boolean active = false;

  public BlinkOverlay(float pX, float pY, org.andengine.opengl.c.d.b region, e vbo) {
    super(pX, pY, resources.scaleWidth(region.getWidth()), resources.scaleHeight(region.getHeight()), vbo);
    h(0);
    // create glow sprite
    glowSprite = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 16), resources.getVertexBufferObjectManager());
    glowSprite.h(0);
    // make glow bigger than the region
    final float upscale = 1.25f;
    glowSprite.i(resources.scaleWidth(region.getWidth()) * upscale);
    glowSprite.j(resources.scaleHeight(region.getHeight()) * upscale);
    // Centres the glow by half the size difference on each axis. For example, a region 100 units
    // wide gives a glow 125 wide at x -12.5.
    glowSprite.c((b_() - glowSprite.b_()) / 2, (i() - glowSprite.i()) / 2);

    ScaledSprite regionSprite = new ScaledSprite(0, 0, region, resources.getVertexBufferObjectManager());
    b(glowSprite);
    b(regionSprite);

    // prepare modifiers
    org.andengine.c.a.p pingPong = new org.andengine.c.a.p(new a(0.5f, 0, 1), new a(0.5f, 1, 0));
    loopModifier = new org.andengine.c.a.i(pingPong);

  }

  public void showGlow() {
    if (glowSprite != null)
      glowSprite.h(1);
  }

  public void hideGlow() {
    if (glowSprite != null)
      glowSprite.h(0);
  }

  public void startBlink() {
    // Skips if already started or if either field is null; the glow's h is set to 0 before the
    // modifier is attached.
    if (!active && loopModifier != null && glowSprite != null) {
      glowSprite.h(0);
      glowSprite.a(loopModifier);
      active = true;
    }
  }

}
