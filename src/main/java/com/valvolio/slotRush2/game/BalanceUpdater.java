/*
 * Posted by BalancePanel.scheduleUpdate to redraw the panel from the stored points. It sets the
 * bar width from UpdateHelper.levelProgress and the text from the level for those points.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.api.UpdateHelper;

class BalanceUpdater implements Runnable {
  final BalancePanel panel;

  BalanceUpdater(BalancePanel balancePanel) {
    panel = balancePanel;
  }

  public void run() {
    long points = panel.player.getPoints();
    // amount
    final float percentage = UpdateHelper.levelProgress(points);
    if (panel.labelBox != null) {
      // Width is the progress times 252 scaled units, taken as returned. For example, 0.5 gives
      // half of scaleWidth(252).
      panel.labelBox.i(percentage * panel.resources.scaleWidth(252));
    }
    if (panel.amountText != null) {
      panel.amountText.a(new StringBuilder().append(UpdateHelper.levelForPoints(points)).toString());
      panel.amountText.d(panel.resources.scaleWidth(60));
    }
  }
}
