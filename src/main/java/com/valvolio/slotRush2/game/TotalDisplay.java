/*
 * Sprite that shows the player's coin total as text, with an optional mode button from ShopScene
 * near its right edge. It is built like CreditDisplay but reads coins and uses mode 0. The
 * constructor stores itself in the static instance. addBalance changes the coin total through
 * PlayerData and rewrites that instance's text.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.scene.BaseScene;
import com.valvolio.slotRush2.shop.ShopScene;

import org.andengine.c.g.b_2;
import org.andengine.opengl.d.e;

public class TotalDisplay extends ScaledSprite  {
  /**
   * The display built most recently; while this is null, addBalance leaves the coins untouched.
   */
  private static TotalDisplay instance;

  private static String textureFile = "image.xml";
  private PlayerData player;
  private b_2 valueText;

  public TotalDisplay(float pX, float pY, e vbo, BaseScene scene, boolean enableAutoButton) {
    super(pX, pY, ResourceManager.getInstance().getTextureRegion(textureFile, 9), vbo);
    ResourceManager resources = ResourceManager.getInstance();
    player = PlayerData.getInstance(resources.activity);

    float margin = resources.scaleWidth(65);
    // value
    valueText = new b_2(margin, 0, resources.createFont(28, true, null), "12345678901234567890", vbo);
    valueText.a(player.getCoinsText().toString());
    // The text starts 65 scaled units in, and its y is half the gap between this sprite's i() and
    // the text's i().
    valueText.e((i() - valueText.i()) / 2.0F);

    b(valueText);
    if (enableAutoButton) {
      // Passes mode 0 and textures 9 and 10 of image_three.xml, where CreditDisplay uses mode 5
      // and textures 7 and 8.
      TouchButton autoButton = ShopScene.createModeButton(-resources.scaleWidth(10), resources.scaleHeight(5), 
      									resources.getTextureRegion("image_three.xml", 9), 
      									resources.getTextureRegion("image_three.xml", 10), 
      									resources.getVertexBufferObjectManager(), scene,0);
      autoButton.d(b_() - resources.scaleWidth(10));
      b(autoButton);
    }

    instance = this;
  }

  /**
   * Has no effect before an instance exists. The stored total never drops below zero: total 40
   * with delta -100 stores 0. Spins, server answers and mission rewards credit from their own
   * threads, one at a time.
   */
  public static synchronized void addBalance(long delta) {
    if (instance != null && instance.valueText != null) {
      PlayerData p = PlayerData.getInstance(ResourceManager.getInstance().activity);
      // The sum starts from the stored coins, not from the shown text, and the text is then
      // rewritten from getCoinsText so it matches what was stored.
      long newBalance = p.getCoins() + delta;
      p.setCoins(newBalance >= 0 ? newBalance : 0);
      instance.valueText.a(p.getCoinsText());
    }
	}
}
