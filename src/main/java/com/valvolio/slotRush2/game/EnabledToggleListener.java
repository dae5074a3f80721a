/*
 * Modifier listener that passes true to its target's d when the modifier starts and false when it
 * finishes. BalancePanel attaches one to each coin animation it builds.
 */
package com.valvolio.slotRush2.game;

import org.andengine.c.c_2;
import org.andengine.d.h.e;

class EnabledToggleListener implements org.andengine.d.h.g<c_2> {

  private final ScaledSprite target;
  final BalancePanel panel;

  EnabledToggleListener(BalancePanel balancePanel, ScaledSprite target) {
    panel = balancePanel;
    this.target = target;
  }

  // modifier started
  @Override
  public void b(e<c_2> sender, c_2 sourceItem) {
    target.d(true);
  }

  // modifier finished
  @Override
  public void a(e<c_2> sender, c_2 sourceItem) {
    target.d(false);
  }

}
