/*
 * Starts payment for the coin pack at the page's selectedIndex, which stays 0 until a row is
 * tapped.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class PurchaseButton extends PressableButton {
  final ShopCoinPage page;

  PurchaseButton(ShopCoinPage page, float x, float y, d texture) {
    super(x, y, texture);
    this.page = page;
  }

  @Override
  public void onClick() {
    page.purchase(page.coinPacks.get(page.selectedIndex));
  }
}
