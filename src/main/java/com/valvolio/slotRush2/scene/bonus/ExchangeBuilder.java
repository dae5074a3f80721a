/*
 * Creates and lays out the exchange page's widgets, and is posted to the update thread by
 * ExchangePage.initialize. It stores the sell, buy and confirm buttons and both count labels on
 * the page, where the button classes reach them through this builder. It asks the page to build
 * the tip body inside the panel, then places each element relative to ones already placed. Finally
 * it adds everything to the page and, only in mode 5, attaches the buttons.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.game.ClipEntity;
import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.g.b_2;

class ExchangeBuilder implements Runnable {
  final ExchangePage page;

  ExchangeBuilder(ExchangePage page) {
    this.page = page;
  }

  @Override
  public void run() {
    // Gap between the sell button, the gem-count background and the buy button. It is scaled like
    // every other offset here.
    float space = this.page.resources.scaleWidth(20.0F);
    // Every element is created at 0,0 and moved further down, once the elements it is measured
    // against exist.
    ScaledSprite tipSprite = new ScaledSprite(0.0F, 0.0F, this.page.resources.getTextureRegion("image_two.xml", 40), this.page.resources.getVertexBufferObjectManager());

    this.page.sellButton = new SellButton(this, 0.0F, 0.0F, this.page.resources.getTextureRegion("image_two.xml", 41));

    ScaledSprite tipbgTexture = new ScaledSprite(0.0F, 0.0F, this.page.resources.getTextureRegion("image_two.xml", 37), this.page.resources.getVertexBufferObjectManager());

    this.page.buyButton = new BuyButton(this, 0.0F, 0.0F, this.page.resources.getTextureRegion("image_two.xml", 42));

    ScaledSprite buyPicture = new ScaledSprite(0.0F, 0.0F, this.page.resources.getTextureRegion("image_two.xml", 39), this.page.resources.getVertexBufferObjectManager());

    ScaledSprite sellPicture = new ScaledSprite(0.0F, 0.0F, this.page.resources.getTextureRegion("image_two.xml", 36), this.page.resources.getVertexBufferObjectManager());

    this.page.gemCountLabel = new b_2(0.0F, 0.0F, this.page.resources.createFont(25.0F, true, null), "123456789", this.page.resources.getVertexBufferObjectManager());

    // Placement uses the label's measurements while it still holds the nine-digit initial text;
    // the gem count replaces that text on the next line.
    this.page.gemCountLabel.c((tipbgTexture.b_() - this.page.gemCountLabel.b_()) / 2.0F, (tipbgTexture.i() - this.page.gemCountLabel.i()) / 2.0F);
    this.page.gemCountLabel.a(this.page.gemCount + "");

    this.page.coinCountLabel = new b_2(0.0F, 0.0F, this.page.resources.createFont(25.0F, true, null), "123456789", this.page.resources.getVertexBufferObjectManager());

    this.page.coinCountLabel.c((sellPicture.b_() - this.page.coinCountLabel.b_()) / 2.0F, (sellPicture.i() - this.page.coinCountLabel.i()) / 2.0F);
    this.page.coinCountLabel.a(this.page.coinCount + "");

    // The panel must exist before buildBody, which reads the panel's b_(), i() and r() values to
    // size and place the body and tip label.
    this.page.panel = new ClipEntity(-this.page.resources.scaleWidth(60.0F), this.page.resources.scaleHeight(40.0F), this.page.resources.scaleWidth(500.0F), this.page.resources.scaleHeight(420.0F), this.page.resources.getVertexBufferObjectManager());

    this.page.panel.h(0.0F);
    this.page.buildBody();
    this.page.confirmButton = new ConfirmButton(this, 0.0F, 0.0F, this.page.resources.getTextureRegion("image_two.xml", 10));

    // From here each placement reads earlier ones. The sell button reads tipSprite, tipbgTexture
    // reads the sell button, and the buy button reads tipbgTexture; the two pictures and the
    // confirm button read those. Reordering these calls would measure against elements still at
    // 0,0.
    tipSprite.c((this.page.b_() - tipSprite.b_()) / 2.0F, 0.0F);
    this.page.sellButton.c(tipSprite.r() - this.page.resources.scaleWidth(65.0F), tipSprite.s() + tipSprite.i() + this.page.resources.scaleHeight(30.0F));

    tipbgTexture.c(this.page.sellButton.r() + this.page.sellButton.b_() + space, tipSprite.s() + tipSprite.i() + this.page.resources.scaleHeight(20.0F));

    this.page.buyButton.c(tipbgTexture.r() + tipbgTexture.b_() + space, tipSprite.s() + tipSprite.i() + this.page.resources.scaleHeight(20.0F));

    buyPicture.c(this.page.sellButton.r(), tipbgTexture.s() + tipbgTexture.i() + this.page.resources.scaleHeight(30.0F));

    sellPicture.c(buyPicture.r() + buyPicture.b_() + this.page.resources.scaleWidth(10.0F), buyPicture.s() - this.page.resources.scaleHeight(10.0F));

    this.page.confirmButton.c((this.page.b_() - this.page.confirmButton.b_()) / 2.0F, tipbgTexture.s() + tipbgTexture.i() + this.page.resources.scaleHeight(70.0F));

    this.page.b(tipSprite);
    this.page.b(this.page.sellButton);
    this.page.b(tipbgTexture);
    this.page.b(this.page.buyButton);
    this.page.b(buyPicture);
    this.page.b(sellPicture);
    this.page.panel.b(this.page.body);
    this.page.b(this.page.panel);
    this.page.b(this.page.confirmButton);
    // The two count labels go onto tipbgTexture and sellPicture rather than onto the page, the
    // same sprites their offsets were computed against.
    tipbgTexture.b(this.page.gemCountLabel);
    sellPicture.b(this.page.coinCountLabel);
    // In other modes the buttons stay unattached until ExchangePage.attach is called.
    if (this.page.mode == 5)
      this.page.attach();
  }
}
