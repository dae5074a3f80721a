/*
 * Shows the player's level number and a bar sprite whose width follows progress toward the next
 * level, and plays a short coin animation when points are added. The constructor builds the
 * sprites, calls scheduleUpdate, and then stores itself in the static instance. The static
 * updateBalance therefore acts only once a panel exists, and it always targets the panel built
 * most recently. It changes the stored points first and then posts a BalanceUpdater, which reads
 * player, labelBox, amountText and resources to redraw both values.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;

import org.andengine.c.b.a.d;
import org.andengine.c.b.c.a;
import org.andengine.c.c.b;
import org.andengine.opengl.d.e;

public class BalancePanel extends b {
  /**
   * Null until the first constructor finishes; updateBalance does nothing while it is null, and a
   * later panel replaces the earlier one here.
   */
  private static BalancePanel instance;
  ResourceManager resources;
  ScaledSprite labelBox;
  private ScaledSprite frame;
  private ScaledSprite coinIcon;
  org.andengine.c.g.b_2 amountText;
  PlayerData player;
  private d emitterShape;

  public BalancePanel(float pX, float pY, float pWidth, float pHeight, e vbo) {
    super(pX, pY, pWidth, pHeight, vbo);
    h(0);
    resources = ResourceManager.getInstance();
    frame = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 57), resources.getVertexBufferObjectManager());
    player = PlayerData.getInstance(resources.activity);

    coinIcon = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 8), resources.getVertexBufferObjectManager());
    // The icon's x is derived from the frame's r() plus b_(), pulled back by 3 scaled units, with
    // a fixed y of 15 scaled units.
    coinIcon.c(frame.r() + frame.b_() - resources.scaleWidth(3), resources.scaleHeight(15));

    // progress bar, its width follows the level progress
    labelBox = new ScaledSprite(coinIcon.r(), coinIcon.s() + resources.scaleHeight(3), resources.getTextureRegion("image.xml", 51), resources
        .getVertexBufferObjectManager());

    // level amount
    amountText = new org.andengine.c.g.b_2(0, 0, resources.createFont(25, false, null), "123456789", resources.getVertexBufferObjectManager());
    amountText.c(resources.scaleWidth(60), resources.scaleHeight(20));
    // The text is set at once from the stored points, so it shows the level before any update has
    // run.
    amountText.a(new StringBuilder().append(UpdateHelper.levelForPoints(player.getPoints())).toString());

    // particle system
    this.emitterShape = new d(0, 0, 0, 0);
    org.andengine.opengl.c.d.d particleTexture = resources.getTextureRegion("image.xml", 76);
    org.andengine.c.b.c_2 particleSystem = new org.andengine.c.b.c_2(emitterShape, 2, 3, 3, particleTexture, vbo);
    // add modifiers
    particleSystem.a(new org.andengine.c.b.c.c(2));
    particleSystem.a(new PulseListener(this));
    particleSystem.a(new a(0, 2, 0, 1));
    particleSystem.a(new org.andengine.c.b.c.e(0, 2, 0, 360));

    this.b(frame);
    this.b(coinIcon);
    this.b(labelBox);
    this.b(amountText);
    // Runs once at construction so the bar width is set from the stored points, not left at the
    // texture's own width.
    scheduleUpdate();

    // Assigned only after every child exists, so updateBalance never reaches a panel with unset
    // fields from this constructor.
    instance = this;
  }

  /**
   * Passes amount to PlayerData.updatePoints unchanged, including a negative value, then queues
   * the redraw and starts one coin animation.
   */
  public static void updateBalance(long amount) {
    if (instance != null) {
      PlayerData p = PlayerData.getInstance(ResourceManager.getInstance().activity);
      // Points change before the redraw is queued, so BalanceUpdater reads the new total when it
      // runs.
      p.updatePoints(amount);
      instance.scheduleUpdate();
      instance.playCoinEffect();
    }
  }

  private void scheduleUpdate() {
    // Schedules updates of the point counter and progress bar.
    // The work is posted to the update thread, so the fields change there and not on the caller's
    // thread.
    resources.runOnUpdateThread(new BalanceUpdater(this));
  }

  /**
   * Each call builds a new coin sprite 20 scaled units left of labelBox's right end and 15 above
   * its s(). It combines scale, fade and rotation modifiers into one m, with EnabledToggleListener
   * attached.
   */
  private void playCoinEffect() {
    final ScaledSprite coin = new ScaledSprite(labelBox.r() + labelBox.b_() - resources.scaleWidth(20), labelBox.s()
        - resources.scaleHeight(15), resources.getTextureRegion("image.xml", 76), resources.getVertexBufferObjectManager());
    org.andengine.c.a.o scaleModifier = new org.andengine.c.a.o(2, 0, 2);
    org.andengine.c.a.a fadeModifier = new org.andengine.c.a.a(1.5f, 0, 1);
    // Starts with d(false), the same value EnabledToggleListener sets when the routine ends; the
    // listener sets d(true) when it starts.
    coin.d(false);
    coin.d(coin.b_() / 2, coin.i() / 2);
    org.andengine.c.a.n rotateModifier = new org.andengine.c.a.n(2, 0, 360);
    org.andengine.c.a.m flyRoutine = new org.andengine.c.a.m(scaleModifier, fadeModifier, rotateModifier);
    flyRoutine.a(new EnabledToggleListener(this, coin));
    coin.a(flyRoutine);
    this.b(coin);
  }
}
