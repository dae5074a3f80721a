/*
 * Builds and drives a swipeable invite screen of four pages. A page of type 0 to 3 gets a
 * background and one action button, and type 3 also gets a tappable promo-code field.
 * LoadFriendsTask fills userInfo, friends and invitedCount, then calls addPages, createScroller,
 * createRowLayer and layoutRows in that order. After that, ScrollHandler moves selectedIndex and
 * calls updateSelection. The page buttons and their tasks reach back into this scene's fields and
 * helpers for the shop, purchase, promo dialog and gold fetch. The button, promoLayer and
 * rootLayer fields hold only the objects of the page built most recently.
 */
package com.valvolio.slotRush2.menu.invite;

import android.graphics.Color;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.model.GraphUser;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.server.UserSync;
import com.valvolio.slotRush2.game.ClipEntity;
import com.valvolio.slotRush2.game.DialogFactory;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.BaseScene;
import com.valvolio.slotRush2.shop.ShopScene;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.Product;
import com.valvolio.slotRush2.model.UserInfo;
import com.valvolio.slotRush2.scene.MainScene;
import com.pay.PayConfig;
import com.pay.geeksoftpay.PaymentChannel;
import com.pay.geeksoftpay.PaymentManager;
import com.pay.geeksoftpay.utils.GeekTools;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.k;
import org.andengine.c.c.b;
import org.andengine.c.g.b_2;
import org.andengine.opengl.c.d.d;

public class InviteScene extends BaseScene {
    /**
     * Reassigned by every createPage call, so after addPages it is the last page's button;
     * ApplyButton and SwapLayersRunnable read it.
     */
    PressableButton button;
    private ScaledSprite promoLayer;

    /**
     * Indicator image for pages not in view; selectedTexture marks the indicator at selectedIndex.
     */
    private d texture;
    private d selectedTexture;
    /**
     * Holds one indicator per page; createRowLayer sizes it and layoutRows fills it.
     */
    b rowLayer;
    /**
     * Container of the page built last; SwapLayersRunnable swaps the button in it for loadingText.
     */
    b rootLayer;
    /**
     * Read from the data store's facebookFriend entry and handed to InviteDialog by
     * ShowFriendsRunnable.
     */
    List<GraphUser> friends;
    /**
     * Read from the data store's invited entry and sent to getInvitedGift by FetchCurrencyTask.
     */
    int invitedCount;

    /**
     * ApplyResultRunnable fills the reward counts from a redeemed promo response before it builds
     * the bonus scene.
     */
    int goldAmount;
    int diamondAmount;
    int x2Amount;
    int x3Amount;
    int x5Amount;

    b_2 promoText;
    /**
     * Text typed in the promo dialog; PromoDialogClickListener sets it and RedeemTask sends it.
     */
    String promoCode;
    /**
     * Stays null until SwapLayersRunnable first needs it; it is then reused on later presses.
     */
    b_2 loadingText;
    UserInfo userInfo;
    ClipEntity scroller;

    /**
     * Index into pages and indicators of the page in view; ScrollHandler clamps it to 0 through
     * pages.size() - 1.
     */
    int selectedIndex = 0;

    ResourceManager resources = ResourceManager.getInstance();

    /**
     * One layer per createPage call, in addPages order.
     */
    ArrayList<b> pages = new ArrayList<>();
    private ArrayList<ScaledSprite> indicators = new ArrayList<>();
    /**
     * Page types chosen by the caller; createPage has cases for 0 to 3.
     */
    int pageType1;
    int pageType2;
    int pageType3;
    int pageType4;
    MainScene mainScene;
    DataStore dataStore;
    /**
     * Built with the activity's gameTag; LoadFriendsTask calls fetchInvites on it before the data
     * store entries are read.
     */
    UserSync facebookClient;

    public InviteScene(int pageType1, int pageType2, int pageType3, int pageType4, MainScene mainScene) {
        this.pageType1 = pageType1;
        this.pageType2 = pageType2;
        this.pageType3 = pageType3;
        this.pageType4 = pageType4;
        this.mainScene = mainScene;
        this.dataStore = DataStore.getInstance();
        this.facebookClient = new UserSync(SlotMachineActivity.gameTag);
    }

    /**
     * Builds yellow size-50 text and positions it from half the gap between backgroundSprite.b_()
     * and its own b_(), at a scaled 400; backgroundSprite is then the last page's background.
     */
    final b_2 createLoadingText() {
        loadingText = new b_2(0, 0, resources.createFont(50, true, resources.colorYellow), "loading....", resources.getVertexBufferObjectManager());
        loadingText.c((backgroundSprite.b_()-loadingText.b_())/2, resources.scaleHeight(400));
        return loadingText;
    }

    /**
     * Exits this scene before entering a ShopScene built with 0; ClaimButton calls this when the
     * user has no trades.
     */
    final void openShop() {
        sceneNavigator.exitScene();
        sceneNavigator.enterGame(new ShopScene(0), false, true, true);
    }

    /**
     * Runs FetchGoldTask on a new thread, so the network call stays off the caller's thread.
     */
    final void fetchGoldInBackground() {
        new Thread(new FetchGoldTask(this)).start();
    }

    // builds one page of the pager for the given page type
    private b createPage(final int pageType) {
        // Cleared so each page starts without the previous page's button or promo layer.
        button = null;
        promoLayer = null;

        // A page type outside 0 to 3 matches no case, leaving button null and backgroundSprite
        // unchanged.
        switch (pageType) {
            case 0:
                backgroundSprite = new ScaledSprite(0, 0, resources.getTextureRegion("imagelayer_one.xml", 0), resources.getVertexBufferObjectManager());
                createButton(backgroundSprite.b_() - resources.scaleWidth(45), resources.scaleHeight(55));

                // Texture 23 when the user has any trade, else 25; ClaimButton's click branches on
                // the same trade count.
                d buttonTexture = userInfo.getTradeCount() > 0 ? resources.getTextureRegion("image.xml", 23) : resources.getTextureRegion("image.xml", 25);
                button = new ClaimButton(this, 0, 0, buttonTexture);
                button.c(resources.scaleWidth(350), resources.scaleHeight(400));
                break;
            case 1:
                // Index 24 when the invite reward is received, otherwise 23; FacebookButton branches
                // on the same flag.
                buttonTexture = SlotMachineActivity.inviteRewardReceived ? resources.getTextureRegion("image.xml", 24) : resources.getTextureRegion("image.xml", 23);

                backgroundSprite = new ScaledSprite(0, 0, resources.getTextureRegion("imagelayer_one.xml", 1), resources.getVertexBufferObjectManager());
                createButton(backgroundSprite.b_() - resources.scaleWidth(80), resources.scaleHeight(50));

                button = new FacebookButton(this, 0, 0, buttonTexture);
                button.c(resources.scaleWidth(330), resources.scaleHeight(420));
                break;
            case 2:
                backgroundSprite = new ScaledSprite(0, 0, resources.getTextureRegion("imagelayer_two.xml", 0), resources.getVertexBufferObjectManager());
                createButton(backgroundSprite.b_() - resources.scaleWidth(70), resources.scaleHeight(65));

                button = new ApplyButton(this, 0, 0, resources.getTextureRegion("image.xml", 25));
                button.c((backgroundSprite.b_()- button.b_()) / 2, resources.scaleHeight(450));
                break;
            case 3:
                // Unlike the other pages, this background starts a scaled 100 down instead of at
                // 0.
                backgroundSprite = new ScaledSprite(0, resources.scaleHeight(100), resources.getTextureRegion("image_three.xml", 1), resources.getVertexBufferObjectManager());
                createButton(backgroundSprite.b_() - resources.scaleWidth(100), resources.scaleHeight(60));

                // Touching this sprite opens the promo-code dialog; promoText becomes its child
                // and later shows the typed code.
                promoLayer = new PromoSprite(this, 0, 0, resources.getTextureRegion("image_three.xml", 2), resources.getVertexBufferObjectManager());
                promoLayer.c((backgroundSprite.b_()-promoLayer.b_())/2, resources.scaleHeight(250));

                promoText = new b_2(0, 0, resources.createFont(30, true, resources.colorYellow), "Please enter Promotion Code", resources.getVertexBufferObjectManager());
                promoText.c((promoLayer.b_() - promoText.b_()) / 2, (promoLayer.i() - promoText.i()) / 2);
                promoLayer.b(promoText);

                button = new PromoButton(this, 0, 0, resources.getTextureRegion("image_three.xml", 15));
                button.c((backgroundSprite.b_() - button.b_()) / 2, resources.scaleHeight(420));
                break;
        }

        // Sized from the background's b_() and i(); it holds the background, the button and, for
        // type 3, the promo layer.
        rootLayer = new b(0, 0, backgroundSprite.b_(), backgroundSprite.i(), resources.getVertexBufferObjectManager());
        rootLayer.h(0);
        rootLayer.b(backgroundSprite);
        rootLayer.b(button);

        // promoLayer stays null for every page type but 3, so only that page attaches it.
        if (promoLayer != null) {
            rootLayer.b(promoLayer);
            a((org.andengine.c.d.d) promoLayer);
        }

        a((org.andengine.c.d.d) button);
        return rootLayer;
    }

    /**
     * The order added here sets the order of pages, of selectedIndex values and of the indicators.
     */
    void addPages(int pageType1, int pageType2, int pageType3, int pageType4) {
        pages.add(createPage(pageType1));
        pages.add(createPage(pageType2));
        pages.add(createPage(pageType3));
        pages.add(createPage(pageType4));
    }

    // waits until the server check has finished
    void runNewUserCheck(final PressableButton button) {
        Thread thread = new Thread(new NewUserCheckTask(this, button));
        thread.start();
        try {
            // join blocks the calling thread until NewUserCheckTask returns, so ApplyButton's
            // click does not return before the request ends; an interrupt is only printed.
            thread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scroller is built with a scaled 11 for both start coordinates and a scaled 1280 by 720,
     * then placed from half of scaleX and scaleY minus its own b_() and i().
     */
    final void createScroller() {
        float startX = resources.scaleWidth(11);
        scroller = new ScrollHandler(this, startX, startX, resources.scaleWidth(1280), resources.scaleHeight(720), resources.getVertexBufferObjectManager());
        scroller.c((resources.scaleX-scroller.b_())/2);
        scroller.b_((resources.scaleY-scroller.i())/2);
        scroller.h(0);
        a((org.andengine.c.d.d) scroller);
    }

    final void createRowLayer() {
        // Image 1 marks the selected page and image 0 marks the others.
        selectedTexture = resources.getTextureRegion("image.xml", 1);
        texture = resources.getTextureRegion("image.xml", 0);
        // Must run after addPages and createScroller, since it reads pages.size() and scroller.
        // Each slot is one texture plus a scaled 5; for example, a width of 40 gives 45 per slot
        // and 180 for four pages.
        float slotWidth = texture.getWidth() + resources.scaleWidth(5);
        rowLayer = new b(0, 0, slotWidth * pages.size(), texture.getHeight(), resources.getVertexBufferObjectManager());
        rowLayer.h(0);
        rowLayer.c((resources.scaleX - rowLayer.b_()) / 2, scroller.s() + scroller.i() - resources.scaleHeight(50));
    }

    // slides every page by one page width and highlights the selected indicator
    void updateSelection(boolean left) {
        for (int i = 0; i<pages.size(); i++) {
            b layer = pages.get(i);
            // A left swipe subtracts the scroller's b_() from the page's r(), and a right swipe
            // adds it; for example, r() 0 and b_() 1280 give -1280 on a left swipe.
            float toX = left?layer.r()- scroller.b_():layer.r()+ scroller.b_();
            k move = new k(0.5f, layer.r(), toX);
            move.a(true);
            layer.a(move);

            ScaledSprite sprite = indicators.get(i);
            // Indicators are re-textured, not rebuilt; only the one at selectedIndex gets
            // selectedTexture.
            if (i==selectedIndex)
                sprite.a(selectedTexture);
            else
                sprite.a(texture);
        }
    }

    /**
     * Must run after createRowLayer, since it adds to rowLayer and uses texture; each page goes
     * into the scroller and gets a matching indicator.
     */
    final void layoutRows() {
        for (int i=0; i<pages.size(); i++) {
            b layer = pages.get(i);
            // A page is placed at index times the scroller's b_() plus half the gap between the
            // two b_() values; with 1280 and 1000, page 2 lands at 2560 + 140 = 2700. Page 3 alone
            // gets a negative scaled 60.
            if (i == 3)
                layer.c(scroller.b_() * i + (scroller.b_() - layer.b_()) / 2, -resources.scaleHeight(60));
            else
                layer.c(scroller.b_() * i + (scroller.b_() - layer.b_()) / 2, resources.scaleHeight(60));
            scroller.b(layer);

            ScaledSprite indicator = new ScaledSprite(0, 0, texture, resources.getVertexBufferObjectManager());
            // Indicator i goes to i times its b_() plus a scaled 15, so with 40 and 15 the four
            // sit at 0, 55, 110 and 165.
            indicator.d(i * (indicator.b_()+ resources.scaleWidth(15)));

            // Only the indicator at the initial selectedIndex, 0 unless changed, starts
            // highlighted.
            if (i==selectedIndex)
                indicator.a(selectedTexture);
            rowLayer.b(indicator);
            indicators.add(indicator);
        }
    }

    /**
     * Called on NewUserCheckTask's thread when the server reports NewUser 0. It always sets
     * Product.current; with billing enabled it also saves the google pay choice, sets
     * ResourceManager.loaded and loads the product id on the manager's channel.
     */
    final void startPurchase() {
        Product product = Product.current = new Product("google_coin_newuserbonus", 6f, 1500000, 5, 5, 5, 5);
        PaymentManager manager = PaymentManager.getInstance(resources.activity);
        // With PayConfig.billingEnabled false, only the paying toast is shown.
        if (PayConfig.billingEnabled) {
            GeekTools.saveAllpay(resources.activity, "google");
            PaymentChannel channel = manager.getChannel();
            ResourceManager.loaded = true;
            channel.loadUrl(product.getProductId());
        }
        else
            resources.showToastResource(R.string.str_paying);
    }

    /**
     * Builds Android views, so it must run on the UI thread; ShowPromoDialogRunnable posts it
     * there.
     */
    final void showPromoCodeDialog() {
        LinearLayout linearLayout = new LinearLayout(resources.activity);
        linearLayout.setPadding(20, 40, 60, 50);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final EditText userInput = new EditText(resources.activity);
        userInput.setTextColor(Color.WHITE);
        // The length filter caps input at 6 characters, so promoCode never exceeds 6.
        userInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
        linearLayout.addView(userInput);

        // OK hands the EditText to PromoDialogClickListener; cancel only closes, and
        // setCancelable(false) stops dismissal by the back key.
        DialogFactory.createBuilder(resources.activity).setTitle(R.string.str_input_reward).setView(linearLayout)
                .setNeutralButton(android.R.string.ok, new PromoDialogClickListener(this, userInput))
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false).show();
    }

    @Override
    public void onCreateScene() {
        new LoadFriendsTask(this).execute();
    }
}
