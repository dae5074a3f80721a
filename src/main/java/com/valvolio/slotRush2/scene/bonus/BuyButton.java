/*
 * Trades the page's coins for one gem per click, working on the counts held by the exchange page
 * it reaches through its builder, and rewrites both count labels after each successful trade.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class BuyButton extends PressableButton {
  final ExchangeBuilder builder;

  BuyButton(ExchangeBuilder builder, float x, float y, d texture) {
    super(x, y, texture);
    this.builder = builder;
  }

  @Override
  public void onClick() {
    // A trade needs at least one gem's price in coins. With coinCount 250 and goldPerGem 100, two
    // clicks succeed and leave 50 coins, and the third click shows the toast.
    if (this.builder.page.coinCount >= this.builder.page.goldPerGem)
    {
      this.builder.page.gemCount += 1;
      this.builder.page.coinCount -= this.builder.page.goldPerGem;
      this.builder.page.gemCountLabel.a(this.builder.page.gemCount + "");
      this.builder.page.coinCountLabel.a(this.builder.page.coinCount + "");
    } else {
      this.builder.page.resources.showToastResource(R.string.fewerCoins);
    }
  }
}
