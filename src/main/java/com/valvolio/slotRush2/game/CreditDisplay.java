/*
 * Sprite that shows the player's credits as text, with an optional mode button from ShopScene near
 * its right edge. The constructor stores itself in the static instance. addBalance then changes
 * the stored credits through PlayerData, floors the result at zero, and rewrites the text of the
 * display built most recently.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.scene.BaseScene;
import com.valvolio.slotRush2.shop.ShopScene;

import org.andengine.c.g.b_2;
import org.andengine.opengl.d.e;

public class CreditDisplay extends ScaledSprite {
  /**
   * Null until a display is built; addBalance then leaves both the text and the stored credits
   * unchanged.
   */
  private static CreditDisplay instance;

  private static String textureFile = "image.xml";
  private ResourceManager resources = ResourceManager.getInstance();
  private PlayerData player = PlayerData.getInstance(resources.activity);
  private b_2 valueText;

  public CreditDisplay(float pX, float pY, e vbo, BaseScene scene, boolean enableAutoButton) {
    super(pX, pY, ResourceManager.getInstance().getTextureRegion(textureFile, 7), vbo);

    float margin = resources.scaleWidth(30);
    // value
    valueText = new b_2(margin, 0, resources.createFont(28, true, null), "1234567890", vbo);
    valueText.a(new StringBuilder().append(player.getCreditsText()).toString());
    // The vertical offset is half the gap between this sprite's i() and the text's i(), with x
    // fixed at 55 scaled units.
    valueText.c(resources.scaleWidth(55), (i() - valueText.i()) / 2.0f);

    b(valueText);
    if (enableAutoButton) {
      // Passes mode 5 with textures 7 and 8 of image_three.xml; TotalDisplay passes mode 0 for its
      // own button.
      ScaledSprite bonusButton = ShopScene.createModeButton(-resources.scaleWidth(10), resources.scaleHeight(3), resources.getTextureRegion("image_three.xml", 7), resources
          .getTextureRegion("image_three.xml", 8), vbo, scene, 5);
      // After being created at -10, the button gets b_() minus 10 scaled units through d.
      bonusButton.d(b_() - resources.scaleWidth(10));
      b(bonusButton);
    }

    instance = this;
  }

  public static void addBalance(long delta) {
    if (instance != null && instance.valueText != null) {
      PlayerData p = PlayerData.getInstance(ResourceManager.getInstance().activity);
      // For example, 30 credits with delta -50 gives -20, which is stored as 0; zero or positive
      // sums are stored as they are.
      long newBalance = p.getCredits() + delta;
      p.setCredits(newBalance >= 0 ? newBalance : 0);
      instance.valueText.a(p.getCreditsText());
    }
  }

}
