/*
 * Purchase popup. On creation it plays a sound at volume 80, builds a background sprite and close
 * button, then adds one PayButton. A click runs purchaseGoldCoins, which sets Product.current to a
 * fixed product and, when PayConfig.billingEnabled is true, saves the payment choice, sets
 * ResourceManager.loaded and passes the product id to the payment manager's channel.
 */
package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.BaseScene;
import com.valvolio.slotRush2.model.Product;
import com.pay.PayConfig;
import com.pay.geeksoftpay.PaymentChannel;
import com.pay.geeksoftpay.PaymentManager;
import com.pay.geeksoftpay.utils.GeekTools;

public class PaymentScene extends BaseScene {

    @Override
    public void setFinished() {
        super.setFinished();
    }

    @Override
    public void onCreateScene() {
        setShowBackground(false);
        super.onCreateScene();

        musicPlayer.playSoundWithVolume(musicPlayer.spikeSound,
                80);

        backgroundSprite = new ScaledSprite(0, 0,
                gameContext.getTextureRegion("imagelayer_two.xml",
                        1), gameContext.getVertexBufferObjectManager());

        backgroundSprite
                .c((gameContext.scaleX - backgroundSprite
                        .b_()) / 2.0f,
                        (gameContext.scaleY - backgroundSprite
                                .i()) / 2.0f);

        createButton(backgroundSprite.b_()
                        - gameContext.scaleWidth(60.0f),
                backgroundSprite.s() - gameContext.scaleHeight(25.0f));

        b((org.andengine.c.c_2) backgroundSprite);

        // initHandlers reads backgroundSprite, so it runs last.
        initHandlers();

    }


    private void initHandlers() {

        // Pay button at scaled y 400, added as a background child and also passed to a().
        final PressableButton goldUpgrade = new PayButton(this, 0, 0,
                gameContext.getTextureRegion("image.xml", 25));
        goldUpgrade
                .c((backgroundSprite.b_() - goldUpgrade
                                .b_()) / 2.0f,
                        gameContext.scaleHeight(400.0f));

        backgroundSprite.b(goldUpgrade);

        a(goldUpgrade);

    }

    /**
     * Product.current is set on every call, before the billing check, so it changes even when
     * billing is off.
     */
    final void purchaseGoldCoins() {
        Product product;
        // To get the product
        product = Product.current = new Product("google_coin_seckill",
                1, 200000, 1, 1, 1, 1);

        PaymentManager payDemoActivity = PaymentManager
                .getInstance(gameContext.activity);
        // Without billing no channel is stored, so nothing starts.
        if (PayConfig.billingEnabled) {
            GeekTools
                    .saveAllpay(
                            gameContext.activity,
                            "google");

            // The channel is fetched only after saveAllpay has run.
            PaymentChannel geekPay = payDemoActivity
                    .getChannel();

            ResourceManager.loaded = true;

            geekPay.loadUrl(product.getProductId());
        }
    }

}
