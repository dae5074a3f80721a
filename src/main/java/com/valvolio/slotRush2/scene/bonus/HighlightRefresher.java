/*
 * On the update thread, gives the row at selectedIndex the selected texture pair (28 and 35) and
 * every other row the plain pair (27 and 34). These are the same pairs ShopCoinPage uses when it
 * first builds the rows.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;

class HighlightRefresher implements Runnable {
  final ShopCoinPage page;

  HighlightRefresher(ShopCoinPage page) {
    this.page = page;
  }

  @Override
  public void run() {
    // The bound of 6 matches the six rows initView builds; packSprites and highlightSprites share
    // indexes.
    for (int i = 0; i < 6; i++) {
      ScaledSprite sprite = this.page.packSprites.get(i);
      ScaledSprite highlight = this.page.highlightSprites.get(i);
      if (this.page.selectedIndex == i) {
        sprite.a(this.page.resources.getTextureRegion("image_two.xml", 28));
        highlight.a(this.page.resources.getTextureRegion("image_two.xml", 35));
      } else {
        sprite.a(this.page.resources.getTextureRegion("image_two.xml", 27));
        highlight.a(this.page.resources.getTextureRegion("image_two.xml", 34));
      }}
  }
}
