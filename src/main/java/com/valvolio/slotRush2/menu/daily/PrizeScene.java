/*
 * Builds the daily prize board: a background sprite holding a header, a layer of seven cards, a
 * collect button and a footer, all placed in scaled units. Each card's state, symbol, icon and
 * amount come from the UserInfo lists read when the scene is constructed. Levels below
 * currentLevel get an open card with badge and arrow, the current level an open card, and later
 * levels a closed card. onCreateScene builds backgroundSprite first because every create method
 * positions against it, and the collect button's PrizeButton reads cards, amounts, currentLevel
 * and multipliers back from this scene.
 */
package com.valvolio.slotRush2.menu.daily;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.BaseScene;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.UserInfo;

import java.util.ArrayList;

import org.andengine.c.g.b_2;
import org.andengine.opengl.c.d.d;

public class PrizeScene extends BaseScene {

    ResourceManager game = ResourceManager.getInstance();
    /**
     * Package-visible so PrizeAwardTask can add awarded x2, x3 and x5 counts to it.
     */
    PlayerData multipliers = PlayerData
            .getInstance(game.activity);
    private DataStore userData = DataStore.getInstance();
    /**
     * Field initialisers run in declared order. So "userInfo" must be in DataStore before
     * construction, and cards, amounts and currentLevel are read once and never refreshed.
     */
    private UserInfo userInfo = (UserInfo) userData
            .get("userInfo");
    /**
     * cards and amounts need at least seven entries each, indexes 0..6 for levels 1..7. Fewer
     * throws while building the board.
     */
    ArrayList<String> cards = userInfo.getCards();
    /**
     * Package-visible, like cards and currentLevel, because PrizeAwardTask reads them through
     * PrizeButton's owner field.
     */
    ArrayList<Integer> amounts = userInfo.getAmounts();
    /**
     * 1-based: level i is drawn as past when i < currentLevel, current when equal and future when
     * greater. A value of 8 or more shows all seven as past; 0 or less shows all seven closed.
     */
    int currentLevel = userInfo.getCurrentLevel();
    private org.andengine.c.c.b cardsLayer;
    /**
     * Reassigned on every pass of createCardsLayer; the symbol, icon, amount and badge positions
     * read the card from the same pass.
     */
    private ScaledSprite cardSprite;
    private ScaledSprite symbolSprite;
    private ScaledSprite badgeSprite;
    private PressableButton gatherButton;
    private ScaledSprite arrowSprite;
    private ScaledSprite typeIconSprite;
    private b_2 amountText;
    private ScaledSprite footerSprite;

    /**
     * Ids 0 to 3 and 5 pick regions 35, 34, 37, 38 and 39; createCardsLayer passes 5, not 4, for
     * an x5 card. Any other id leaves symbolImage null.
     */
    private ScaledSprite createSymbol(float xPos, float yPos, int symbolID) {

        d symbolImage = null;
        switch (symbolID) {
            case 0:
                // gold
                symbolImage = game.getTextureRegion(
                        "image_three.xml", 35);
                break;
            case 1:
                // diamond
                symbolImage = game.getTextureRegion(
                        "image_three.xml", 34);
                break;
            case 2:
                // x2
                symbolImage = game.getTextureRegion(
                        "image_three.xml", 37);
                break;
            case 3:
                // x3
                symbolImage = game.getTextureRegion(
                        "image_three.xml", 38);
                break;
            case 5:
                // x5
                symbolImage = game.getTextureRegion(
                        "image_three.xml", 39);
                break;

        }

        return new ScaledSprite(xPos, yPos, symbolImage,
                game.getVertexBufferObjectManager());
    }

    /**
     * Open cards use region 26 and closed cards region 25; past and current levels both get open
     * cards.
     */
    private ScaledSprite createCard(float xPos, float yPos, boolean isOpen) {

        if (isOpen)
            return new ScaledSprite(xPos, yPos, game.getTextureRegion(
                    "image_three.xml", 26), game.getVertexBufferObjectManager());

        return new ScaledSprite(xPos, yPos, game.getTextureRegion(
                "image_three.xml", 25), game.getVertexBufferObjectManager());
    }

    private ScaledSprite createBadge(float xPos, float yPos) {
        return new ScaledSprite(xPos, yPos, game.getTextureRegion(
                "image_three.xml", 36), game.getVertexBufferObjectManager());
    }

    /**
     * Level 1 to 7 picks region 26 + level, so level 1 is 27 and level 7 is 33; any other value
     * leaves iconImage null.
     */
    private ScaledSprite createIcon(float xPos, float yPos,
                                    int iconID) {

        d iconImage = null;
        switch (iconID) {
            case 1:
                iconImage = game.getTextureRegion(
                        "image_three.xml", 27);
                break;
            case 2:
                iconImage = game.getTextureRegion(
                        "image_three.xml", 28);
                break;
            case 3:
                iconImage = game.getTextureRegion(
                        "image_three.xml", 29);
                break;
            case 4:
                iconImage = game.getTextureRegion(
                        "image_three.xml", 30);
                break;
            case 5:
                iconImage = game.getTextureRegion(
                        "image_three.xml", 31);
                break;
            case 6:
                iconImage = game.getTextureRegion(
                        "image_three.xml", 32);
                break;
            case 7:
                iconImage = game.getTextureRegion(
                        "image_three.xml", 33);
                break;
        }

        return new ScaledSprite(xPos, yPos, iconImage,
                game.getVertexBufferObjectManager());
    }

    /**
     * The layer starts scaleWidth(43) across and scaleHeight(100) down, and its last two arguments
     * take twice the side inset from the background's b_() and the top from its i(), so
     * backgroundSprite must already exist. Card i sits at (i - 1) times scaleWidth(130) plus
     * scaleWidth(30); card 3 is at twice that sum.
     */
    private org.andengine.c.c.b createCardsLayer() {

        float top = game.scaleHeight(100.0f);
        float distanceBetweenCards = game.scaleWidth(30.0f);
        float distanceFromSide = game.scaleWidth(43.0f);

        cardsLayer = new org.andengine.c.c.b(distanceFromSide,
                top,
                backgroundSprite.b_() - 2
                        * distanceFromSide, backgroundSprite.i()
                - top, game.getVertexBufferObjectManager());

        cardsLayer.h(0);

        // Each pass adds a card, its symbol, icon and amount text, and for past levels a badge and
        // arrow.
        for (int i = 1; i <= 7; i++) {

            // The three tests on currentLevel are mutually exclusive, so exactly one card is made
            // per pass and cardSprite holds this pass's card when the steps below read it.
            if (i < currentLevel) {
                // level up
                cardSprite = createCard((i - 1)
                                * (game.scaleWidth(130.0f) + distanceBetweenCards),
                        0, true);
                cardsLayer.b(cardSprite);

                arrowSprite = createArrow((i - 1)
                                * (game.scaleWidth(130.0f) + distanceBetweenCards),
                        0);
                cardsLayer.b(arrowSprite);
            }

            if (currentLevel == i) {
                // current game
                cardSprite = createCard((i - 1)
                                * (game.scaleWidth(130.0f) + distanceBetweenCards),
                        0, true);
                cardsLayer.b(cardSprite);

            }

            if (currentLevel < i) {
                // future
                cardSprite = createCard((i - 1)
                                * (game.scaleWidth(130.0f) + distanceBetweenCards),
                        0, false);
                cardsLayer.b(cardSprite);
            }

            // paint symbol
            if (cards.get(i - 1).equals("gold")) {
                symbolSprite = createSymbol(cardSprite.r()
                                + game.scaleWidth(38.0f),
                        cardSprite.s() + game.scaleHeight(50.0f),
                        0);
                cardsLayer.b(symbolSprite);
            } else if (cards.get(i - 1).equals("diamond")) {
                symbolSprite = createSymbol(cardSprite.r()
                                + game.scaleWidth(38.0f),
                        cardSprite.s() + game.scaleHeight(50.0f),
                        1);
                cardsLayer.b(symbolSprite);
            } else if (cards.get(i - 1).equals("x2")) {
                symbolSprite = createSymbol(cardSprite.r()
                                + game.scaleWidth(38.0f),
                        cardSprite.s() + game.scaleHeight(50.0f),
                        2);
                cardsLayer.b(symbolSprite);
            } else if (cards.get(i - 1).equals("x3")) {
                symbolSprite = createSymbol(cardSprite.r()
                                + game.scaleWidth(38.0f),
                        cardSprite.s() + game.scaleHeight(50.0f),
                        3);
                cardsLayer.b(symbolSprite);
            } else if (cards.get(i - 1).equals("x5")) {
                symbolSprite = createSymbol(cardSprite.r()
                                + game.scaleWidth(38.0f),
                        cardSprite.s() + game.scaleHeight(50.0f),
                        5);
                cardsLayer.b(symbolSprite);
            }

            // paint icon
            typeIconSprite = createIcon(cardSprite.r()
                            + game.scaleWidth(25.0f),
                    cardSprite.s() + game.scaleHeight(10.0f), i);
            cardsLayer.b(typeIconSprite);

            // paint Amount
            amountText = createAmountText(0, 0, i);
            amountText.c(
                    cardSprite.r()
                            + (cardSprite.b_() - amountText
                            .b_()) / 2.0f,
                    cardSprite.s() + game.scaleHeight(120.0f));
            cardsLayer.b(amountText);

            if (i < currentLevel) {

                badgeSprite = createBadge(cardSprite.r()
                                + game.scaleWidth(15.0f),
                        cardSprite.s() + game.scaleHeight(65.0f));
                cardsLayer.b(badgeSprite);

                arrowSprite = createArrow((i - 1)
                                * (game.scaleWidth(130.0f) + distanceBetweenCards),
                        0);

                cardsLayer.b(arrowSprite);

            }

        }

        return cardsLayer;

    }

    /**
     * The amount for level n is amounts.get(n - 1). A font is created for each card, seven per
     * board.
     */
    private b_2 createAmountText(float xPos,
                                                            float yPos, int level) {

        int amount = amounts.get(level - 1);

        // amount + "" turns the int into its decimal text, so 500 becomes "500".
        return new b_2(xPos, yPos,
                game.createFont(30.0f, true, null), amount + "",
                game.getVertexBufferObjectManager());

    }

    /**
     * Header uses region 40, with y at minus scaleHeight(70) and x at half the difference of the
     * background's and header's b_().
     */
    private ScaledSprite createHeader() {
        ScaledSprite headerSprite = new ScaledSprite(0, 0,
                game.getTextureRegion("image_three.xml",
                        40), game.getVertexBufferObjectManager());

        headerSprite.c(
                (backgroundSprite.b_() - headerSprite
                        .b_()) / 2.0f, -game.scaleHeight(70.0f));

        return headerSprite;

    }

    /**
     * Arrow uses region 24 and is given the same slot x as the card.
     */
    private ScaledSprite createArrow(float xPos, float yPos) {

        return new ScaledSprite(xPos, yPos,
                game.getTextureRegion("image_three.xml",
                        24), game.getVertexBufferObjectManager());
    }

    /**
     * Collect button uses region 23 at scaled y 390; it is passed to a() here as well as added to
     * the background in onCreateScene.
     */
    private PressableButton createGatherButton() {
        gatherButton = new PrizeButton(this, 0, 0,
                game.getTextureRegion("image_three.xml",
                        23));
        gatherButton
                .c((backgroundSprite.b_() - gatherButton
                        .b_()) / 2.0f, game.scaleHeight(390.0f));

        a(gatherButton);

        return gatherButton;
    }

    /**
     * Footer uses region 41 at scaled y 350, 40 scaled units less than the collect button's y.
     */
    private ScaledSprite createFooter() {

        footerSprite = new ScaledSprite(0, 0,
                game.getTextureRegion("image_three.xml",
                        41), game.getVertexBufferObjectManager());
        footerSprite.c((backgroundSprite.b_() - footerSprite
                .b_()) / 2.0f, game.scaleHeight(350.0f));

        return footerSprite;
    }

    /**
     * setShowBackground(false) precedes super.onCreateScene(), and backgroundSprite is built
     * before any create method because the header, cards layer, button and footer all read its
     * values.
     */
    @Override
    public void onCreateScene() {
        setShowBackground(false);
        super.onCreateScene();

        backgroundSprite = new ScaledSprite(0, 0,
                game.getTextureRegion("image_three.xml",
                        22), game.getVertexBufferObjectManager());
        backgroundSprite
                .c((game.scaleX - backgroundSprite
                        .b_()) / 2.0f,
                        (game.scaleY - backgroundSprite
                                .i()) / 2.0f);

        backgroundSprite.b(createHeader());

        backgroundSprite.b(createCardsLayer());

        backgroundSprite.b(createGatherButton());

        backgroundSprite.b(createFooter());

        // Only backgroundSprite is passed to b(); the other parts reach the scene as its children.
        b((org.andengine.c.c_2) backgroundSprite);

    }

}
