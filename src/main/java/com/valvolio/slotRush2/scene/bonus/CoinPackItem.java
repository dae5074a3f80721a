/*
 * One tappable row of the coin shop. Whenever its handler runs, it records its own position as the
 * page's selection and asks the page to redraw highlights before deferring to the inherited
 * handler.
 */
package com.valvolio.slotRush2.scene.bonus;

import org.andengine.c.c.b;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.e;

class CoinPackItem extends b {
  final ShopCoinPage page;
  /**
   * Position of this row in coinPacks and in the page's sprite lists. ShopCoinPage builds rows 0
   * to 5.
   */
  private final int index;

  CoinPackItem(ShopCoinPage page, float pX, float pY, float pWidth, float pHeight, e pSpriteVertexBufferObject, int index)
  {
    super(pX, pY, pWidth, pHeight, pSpriteVertexBufferObject);
    this.page = page;
    this.index = index;
  }

  @Override
  public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    this.page.selectedIndex = this.index;
    this.page.refreshHighlights();
    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
  }
}
