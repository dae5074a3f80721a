/*
 * Holds the state of the gold-to-gem exchange screen: the coin balance read from PlayerData, the
 * gems picked so far, and the coins-per-gem rate. Construction reads the stored rate and starts a
 * RateLoader thread when that rate is 0. It then posts ExchangeBuilder to the update thread; the
 * builder fills the widget fields and calls back into buildBody. attach and detach make matching
 * calls to the ShopScene for the sell, buy and confirm buttons.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.shop.ShopScene;
import com.valvolio.slotRush2.game.ClipEntity;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.c.b;
import org.andengine.c.g.b_2;
import org.andengine.opengl.d.e;

public class ExchangePage extends b {
  ResourceManager resources = ResourceManager.getInstance();
  private ScaledSprite tipBackground;
  ClipEntity panel;
  b body;
  /**
   * ExchangeBuilder compares this with 5 to decide whether to attach the buttons right away.
   */
  int mode;
  /**
   * Gems picked but not yet exchanged. It starts at 0, and BuyButton and SellButton change it by
   * one per click, SellButton never taking it below 0.
   */
  int gemCount;
  /**
   * A working copy of the player's coins that the buttons adjust locally. After a successful
   * exchange, ExchangeRequest applies the server's Gold figure to TotalDisplay instead.
   */
  long coinCount;
  /**
   * Coins per gem. RateLoader may overwrite it from its own thread after construction.
   */
  int goldPerGem;
  PressableButton sellButton;
  PressableButton buyButton;
  b_2 coinCountLabel;
  b_2 gemCountLabel;
  PressableButton confirmButton;
  /**
   * This field is declared after resources, and Java runs field initializers in order, so
   * resources is already set when this reads resources.activity.
   */
  private PlayerData playerData = PlayerData.getInstance(this.resources.activity);

  private ShopScene scene;

  public ExchangePage(float pX, float pY, float pWidth, float pHeight, e pSpriteVertexBufferObject, ShopScene scene, int mode)
  {
    super(pX, pY, pWidth, pHeight, pSpriteVertexBufferObject);
    this.mode = mode;
    this.gemCount = 0;
    this.coinCount = this.playerData.getCoins();
    this.scene = scene;
    initialize();
  }

  private void initialize()
  {
    this.goldPerGem = this.playerData.getGoldToDiamondRate();
    // A stored rate of 0 starts a server lookup on its own thread. This method does not wait for
    // the lookup before posting the builder.
    if (this.goldPerGem == 0) {
      fetchRate();
    }
    this.resources.runOnUpdateThread(new ExchangeBuilder(this));
  }

  /**
   * ExchangeBuilder calls this after setting panel, because the body's size and position come from
   * panel. tipBackground must exist before buildTipLabel, which reads it.
   */
  final void buildBody() {
    this.body = new b(0.0F, 0.0F, this.panel.b_(), 0.0F, this.resources.getVertexBufferObjectManager());
    this.tipBackground = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image_two.xml", 38), this.resources.getVertexBufferObjectManager());
    b tipLabel = buildTipLabel();
    this.body.b(this.tipBackground);
    this.body.b(tipLabel);
    this.body.h(0.0F);
    this.body.c(0.0F, this.panel.i());
    this.body.j(tipLabel.s() + tipLabel.i());

    l modifier = new l(10.0F, this.body.s(), -this.body.i() - this.tipBackground.i());
    modifier.a(true);
    this.body.a(new i(modifier));
  }

  private b buildTipLabel() {
    // goldPerGem is read at this moment; with a rate of 5000 the text is "Tip: 5000 Coin = 1Gem".
    b_2 tipText = new b_2(this.panel.r() - this.resources.scaleWidth(45.0F), this.tipBackground.s() + this.tipBackground.i() - this.resources.scaleHeight(15.0F), this.resources.createFont(30.0F, true, this.resources.colorYellow), "Tip: " + this.goldPerGem + " Coin = 1Gem", this.resources.getVertexBufferObjectManager());
    b tipLabel = new b(0.0F, 0.0F, tipText.b_(), 0.0F, this.resources.getVertexBufferObjectManager());

    tipLabel.b(tipText);
    tipLabel.c((this.body.b_() - tipLabel.b_()) / 2.0F, this.tipBackground.s() + this.resources.scaleHeight(15.0F));
    tipLabel.h(0.0F);
    return tipLabel;
  }

  private void fetchRate()
  {
    // The thread is started and not joined, unlike ShopCoinPage.loadCoinPacks.
    new Thread(new RateLoader(this)).start();
  }

  public void attach() {
    this.scene.a((org.andengine.c.d.d) this.sellButton);
    this.scene.a((org.andengine.c.d.d) this.buyButton);
    this.scene.a((org.andengine.c.d.d) this.confirmButton);
  }

  public void detach() {
    this.scene.b((org.andengine.c.d.d) this.sellButton);
    this.scene.b((org.andengine.c.d.d) this.buyButton);
    this.scene.b((org.andengine.c.d.d) this.confirmButton);
  }
}
