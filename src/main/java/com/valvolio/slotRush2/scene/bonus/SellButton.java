/*
 * Takes back one picked gem, returning goldPerGem coins to the working balance and rewriting both
 * labels. With no gems picked it shows a toast instead.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class SellButton extends PressableButton {
  final ExchangeBuilder builder;

  SellButton(ExchangeBuilder builder, float x, float y, d texture) {
    super(x, y, texture);
    this.builder = builder;
  }

  @Override
  public void onClick() {
    if (this.builder.page.gemCount > 0) {
      // This mirrors BuyButton, so buying and then selling one gem restores both counts exactly.
      this.builder.page.gemCount -= 1;
      this.builder.page.coinCount += this.builder.page.goldPerGem;
      this.builder.page.gemCountLabel.a(this.builder.page.gemCount + "");
      this.builder.page.coinCountLabel.a(this.builder.page.coinCount + "");
    } else {
      this.builder.page.resources.showToastResource(R.string.enoughGems);
    }
  }
}
