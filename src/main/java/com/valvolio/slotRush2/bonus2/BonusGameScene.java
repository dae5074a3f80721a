/*
 * Runs a bonus round that onCreateScene chooses at random through mode. With mode 0 it lays twelve
 * pick tiles and four prize rows on backgroundSprite. A touch on a tile sets picked, calls
 * rollResult to count a hit in one of four tiers and record resultIndex, and calls
 * showRevealPanel; moveToChosen then uses resultIndex and that tier's hit count to aim a marker at
 * the matching cell. checkBonusAward shows a BonusWinScene with the tier's amount from prizeValues
 * once a tier has three hits. With mode 1 it builds eight value tiles and three symbols, and
 * onRevealComplete shows a CountScene once revealCount reaches three.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.SizedNumberDisplay;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.BaseScene;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.api.UpdateHelper;

import java.util.ArrayList;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class BonusGameScene extends BaseScene {

    /**
     * Shared ResourceManager instance, package-private because the pick tiles read outer.resources
     * to scale their reveal-panel positions.
     */
    ResourceManager resources;
    /**
     * GameScene whose hud supplies the stakes: getCurrentBet for the mode 1 tile values and
     * getTotalBet for the four mode 0 prize amounts.
     */
    private GameScene player;
    /**
     * Cells of the four prize rows, filled three per row by createRowSlots in row order, so
     * firstCells belongs to tier 0 (70 times the total bet) and fourthCells to tier 3.
     * moveToChosen reads index hits - 1, and three cells match the three hits that end a tier.
     */
    private ArrayList<ScaledSprite> firstCells;
    private ArrayList<ScaledSprite> secondCells;
    private ArrayList<ScaledSprite> thirdCells;
    private ArrayList<ScaledSprite> fourthCells;
    /**
     * Prize amount per tier, indexed like resultIndex: 70, 35, 17.5 (truncated) and 7 times the
     * total bet.
     */
    private ArrayList<Integer> prizeValues;
    /**
     * Tier 0 to 3 set by the last rollResult; moveToChosen relies on it being set before it runs.
     */
    private int resultIndex;
    /**
     * Cell chosen by moveToChosen as the marker's destination.
     */
    ScaledSprite chosen;
    /**
     * 0 for the pick game, 1 for the tile game; it also chooses the mission bonus in startSlideIn.
     */
    private int mode;
    /**
     * Duration given to the rising modifier in showFloatingText.
     */
    private float speed = 1.5f;
    /**
     * Position for the next createItem call; reset at the start of each row and advanced by every
     * item.
     */
    private float nextX = 0;
    /**
     * Scaled -40, passed as the first argument when the tile-row container is placed.
     */
    private float startY = 0;
    private final int baseState = 0;
    private final int maxState = 1;
    /**
     * Reveals counted in mode 1; highlightCurrentSymbol indexes with 3 - revealCount, and
     * onRevealComplete acts when it equals 3.
     */
    int revealCount = 0;
    /**
     * Amount shown by the CountScene at the end of mode 1.
     */
    int prizeValue;
    /**
     * Most recent ScoreTile from createItem, read back there to compute nextX.
     */
    private a_2 currentItem;
    /**
     * Container holding the three symbols from buildSymbolRow.
     */
    private org.andengine.c.a_2 symbolRow;
    boolean allRevealed = false;
    /**
     * checkBonusAward exits the scene instead of checking for a win when this exceeds 12.
     */
    private int spinCount = 0;
    /**
     * Hits per tier, each raised by one in rollResult. They widen the odds, choose the cell in
     * moveToChosen and trigger the win at three.
     */
    private int tierZeroHits = 0;
    private int tierOneHits = 0;
    private int tierTwoHits = 0;
    private int tierThreeHits = 0;

    /**
     * Touch guard shared with the pick tiles: a tile sets it before rolling and refuses touches
     * (returns false) while it is true. checkBonusAward also sets it when a win is shown.
     */
    boolean picked = false;

    /**
     * Only stores references; scene content is built later in onCreateScene.
     */
    public BonusGameScene(GameScene player) {
        resources = ResourceManager.getInstance();
        this.player = player;
    }

    /**
     * Builds the mode 1 board: buildSymbolRow first, then two rows of four ScoreTile items in one
     * container. Each item is worth the current bet times pickPrizeValue(30, 10, 70), so a bet of
     * 5 with a draw of 42 gives 210, and a draw of 95 is capped to 70 for 350.
     */
    private void buildSpinnerRows() {
        this.buildSymbolRow();
        this.allRevealed = false;
        this.startY = this.resources.scaleWidth(-40);
        org.andengine.c.a_2 rows = new org.andengine.c.a_2();

        // Row 0 sits at y 0 and row 1 at scaled 350 inside the container.
        for (int row = 0; row < 2; ++row) {
            float rowSpacing = this.resources.scaleHeight(350);
            // nextX restarts at scaled 75 for every row because createItem keeps advancing it.
            this.nextX = this.resources.scaleWidth(75);

            for (int column = 0; column < 4; ++column) {
                // createItem also registers the item with the scene through a(...) before it is
                // added to rows.
                rows.b(this.createItem(this.player.hud.getCurrentBet()
                        * pickPrizeValue(30, 10, 70), row * rowSpacing));
                rows.x();
            }
        }

        // The container receives startY and scaled 70 as its coordinates, then joins
        // backgroundSprite, which must already exist; initHandlers creates it before calling this
        // method in mode 1.
        rows.c(this.startY, this.resources.scaleHeight(70));
        this.backgroundSprite.b(rows);
    }

    /**
     * Creates a fresh container of three copies of frame 2 of image_little_game_two.xml at x 0, 70
     * and 140 (scaled), replacing any earlier symbolRow.
     */
    private void buildSymbolRow() {
        this.symbolRow = new org.andengine.c.a_2();
        float spacing = this.resources.scaleWidth(70);

        for (int index = 0; index < 3; ++index) {
            ScaledSprite symbol = new ScaledSprite(index * spacing, 0.0F,
                    this.resources.getTextureRegion(
                            "image_little_game_two.xml", 2),
                    this.resources.getVertexBufferObjectManager());
            this.symbolRow.b(symbol);
        }

        this.symbolRow.c(this.resources.scaleWidth(50),
                this.resources.scaleHeight(50));
        this.backgroundSprite.b(this.symbolRow);
    }

    /**
     * Targets index 3 - revealCount, so the first reveal acts on the last symbol (index 2) and the
     * third on the first (index 0). revealCount must be 1 to 3 to stay inside the three-symbol
     * row.
     */
    final void highlightCurrentSymbol() {
        org.andengine.c.a.a fade = new org.andengine.c.a.a(0.5F, 1.0F, 0.0F);
        this.symbolRow.b(3 - this.revealCount).a(fade);
    }

    /**
     * Earlier reveals do nothing here. The third plays the end sound at volume 80 and lays a
     * CountScene sized scaleX by scaleY over backgroundSprite, which then drives the exit.
     */
    final void onRevealComplete() {
        if (this.revealCount == 3) {
            this.musicPlayer.playSoundWithVolume(
                    this.musicPlayer.littleGameEndSound, 80);
            CountScene countScene = new CountScene(0, 0, this.resources.scaleX,
                    this.resources.scaleY, this.resources.getVertexBufferObjectManager(),
                    this.prizeValue);
            this.backgroundSprite.b(countScene);
        }

    }

    /**
     * Draws from a Gaussian with mean mu and spread sigma and caps the result at max. With (30,
     * 10, 70), a draw of 37 returns 37 and a draw of 82 returns 70.
     */
    private int pickPrizeValue(int mu, int sigma, int max) {
        int prize = (int) UpdateHelper.addGaussianNoise(mu, sigma);
        // A non-positive draw is replaced by a uniform whole number from 0 to 10 * sigma - 1 (0 to
        // 99 for sigma 10), which may itself be 0 or be capped below.
        if (prize <= 0) {
            prize = (int) (Math.random() * 10 * sigma);
        }

        if (prize < max) {
            return prize;
        } else {
            return max;
        }
    }

    /**
     * Builds one ScoreTile at (nextX, y) from the tiled region of image_little_game_two.xml,
     * stores value on it and returns it. Calls in a row depend on each other: nextX becomes this
     * tile's r() plus b_() plus scaled 10.
     */
    private org.andengine.c.f.f createItem(int value, float y) {
        this.currentItem = new ScoreTile(this, this.nextX, y,
                this.resources.getTiledRegion("image_little_game_two.xml", 1, 3,
                        2, false), this.resources.getVertexBufferObjectManager());
        this.currentItem.a(Integer.valueOf(value));

        // The tile's own b_() and i() values are run through scaleWidth and scaleHeight and set
        // back on it before nextX is computed from them.
        this.currentItem.i(this.resources.scaleWidth(this.currentItem.b_()));
        this.currentItem.j(this.resources.scaleHeight(this.currentItem.i()));

        this.nextX = this.currentItem.r() + this.currentItem.b_()
                + this.resources.scaleWidth(10);
        this.a((org.andengine.c.d.d) this.currentItem);
        return this.currentItem;
    }

    @Override
    public void startSlideIn() {
        super.startSlideIn();
        switch (this.mode) {
            case 0:
                this.missionManager.applyBonus(2);
                break;
            case 1:
                this.missionManager.applyBonus(1);
                break;
            default:
                this.missionManager.applyBonus(10);
        }

    }

    /**
     * rolled is cut at bonus + 25, + 50 and + 75. With bonus 0 each tier takes 25 values: tier 3
     * gets 1-25, tier 2 26-50, tier 1 51-75 and tier 0 76-100. With bonus 10, tier 3 gets 1-35,
     * tier 2 36-60, tier 1 61-85, and tier 0, the 70x row, only 86-100.
     */
    void rollResult(ScaledSprite tile) {
        // Once a top tier has two hits, the lower tiers get wider odds
        int bonus;
        if (this.tierZeroHits < 2 && this.tierOneHits < 2) {
            bonus = 0;
        } else {
            bonus = 10;
        }

        int rolled = org.andengine.d.g.a.a(1, 100);
        if (rolled <= bonus + 25) {
            ++this.tierThreeHits;
            this.resultIndex = 3;
        } else if (bonus + 25 < rolled && rolled <= bonus + 50) {
            ++this.tierTwoHits;
            this.resultIndex = 2;
        } else if (bonus + 50 < rolled && rolled <= bonus + 75) {
            ++this.tierOneHits;
            this.resultIndex = 1;
        } else {
            // Raising bonus by 75 makes the last test read 75 (or 85) < rolled <= 100, which every
            // roll up to 100 that missed the branches above passes.
            bonus += 75;
            if (bonus < rolled && rolled <= 100) {
                ++this.tierZeroHits;
                this.resultIndex = 0;
            }
        }

        // The touched tile's removal is queued on the update thread through DetachTileRunnable
        // instead of being done inside the touch handler that called this method.
        this.resources.runOnUpdateThread(new DetachTileRunnable(this, tile));
    }

    /**
     * Adds a text label inside panel, offset by half the difference of the panel's and label's
     * b_() and i() values. Its modifier runs with duration speed from the label's s() to 0, and
     * DetachTileCallback receives the panel and label.
     */
    void showFloatingText(String text, a_2 panel) {
        b_2 label = new b_2(0.0F, 0.0F, this.resources.fontLarge, text,
                this.resources.getVertexBufferObjectManager());
        label.c((panel.b_() - label.b_()) / 2.0F,
                (panel.i() - label.i()) / 2.0F);
        org.andengine.c.a.l rise = new org.andengine.c.a.l(this.speed,
                label.s(), 0.0F);
        rise.a(new DetachTileCallback(this, panel, label));
        rise.a(true);
        label.a(rise);
        panel.b(label);
    }

    /**
     * Same layout as showFloatingText, but for frame 8 of image_little_game_three.xml, with a
     * fixed 1.5 duration, an end value of minus scaled 20, and LoadStartCallback as the listener.
     */
    void showFloatingIcon(a_2 panel) {
        org.andengine.opengl.c.d.d region = this.resources.getTextureRegion(
                "image_little_game_three.xml", 8);
        ScaledSprite icon = new ScaledSprite(0.0F, 0.0F, region,
                this.resources.getVertexBufferObjectManager());
        icon.c((panel.b_() - icon.b_()) / 2.0F,
                (panel.i() - icon.i()) / 2.0F);
        org.andengine.c.a.l rise = new org.andengine.c.a.l(1.5F, icon.s(),
                -this.resources.scaleHeight(20.0F));
        rise.a(new LoadStartCallback(this, panel, icon));
        rise.a(true);
        icon.a(rise);
        panel.b(icon);
    }

    /**
     * Plays the gold blast sound at volume 80 and adds a 4 by 1 tiled panel at (x, y), sized
     * scaled 137.5 by 138, passing 150L, false and a SceneEventListener for it. Callers pass their
     * own scaled position minus 27 and 26, so the tile at 501,420 asks for 474,394.
     */
    void showRevealPanel(float x, float y) {
        this.musicPlayer.playSoundWithVolume(this.musicPlayer.goldBlastSound,
                80);
        a_2 panel = new a_2(x, y,
                this.resources.getTiledRegion("image_little_game_three.xml", 10,
                        4, 1, false), this.resources.getVertexBufferObjectManager());
        panel.i(this.resources.scaleWidth(137.5F),
                this.resources.scaleHeight(138.0F));
        panel.a(150L, false, new SceneEventListener(this, panel));
        this.backgroundSprite.b(panel);
    }

    /**
     * Must run after rollResult for the same pick, because it reads resultIndex and takes the cell
     * at that tier's hit count minus one. For example, the second tier 2 hit aims at thirdCells
     * index 1.
     */
    void moveToChosen(a_2 panel) {
        this.musicPlayer.playSoundWithVolume(this.musicPlayer.goldBlastMoveSound,
                80);
        switch (this.resultIndex) {
            case 0:
                this.chosen = this.firstCells.get(this.tierZeroHits - 1);
                break;
            case 1:
                this.chosen = this.secondCells.get(this.tierOneHits - 1);
                break;
            case 2:
                this.chosen = this.thirdCells.get(this.tierTwoHits - 1);
                break;
            case 3:
                this.chosen = this.fourthCells.get(this.tierThreeHits - 1);
            default:
        }

        ScaledSprite marker = new ScaledSprite(0, 0, this.resources
                .getTextureRegion("image_little_game_three.xml", 14),
                this.resources.getVertexBufferObjectManager());
        // The marker starts at the panel's r() and s() plus half the difference of their b_() and
        // i() values.
        float markerX = panel.r()
                + (panel.b_() - marker.b_()) / 2.0F;
        float markerY = panel.s()
                + (panel.i() - marker.i()) / 2.0F;
        marker.c(markerX, markerY);
        this.backgroundSprite.b(marker);
        org.andengine.c.a.a fadeIn = new org.andengine.c.a.a(0.5F, 0.0F, 1.0F);
        // The move modifier runs 0.3 from the marker's r() and s() to the chosen cell's. It is not
        // applied here; it is handed, with the marker, to ShowTileCallback, which is set on the
        // fade modifier.
        org.andengine.c.a.j move = new org.andengine.c.a.j(0.3F, marker.r(), this.chosen.r(),
                marker.s(), this.chosen.s());
        move.a(true);
        fadeIn.a(true);
        fadeIn.a(new ShowTileCallback(this, marker, move));
        marker.a(fadeIn);
    }

    /**
     * Creates the twelve pick tiles, all frame 12 of image_little_game_three.xml, at fixed scaled
     * points in three bands (y 162-196, 287-314, 394-451). The tile classes differ in the
     * reveal-panel point they pass on touch. Every tile is added to backgroundSprite and then
     * registered with the scene through a(...), the same call createItem uses.
     */
    private void createPickButtons() {
        PickButtonTopLeft button1 = new PickButtonTopLeft(this,
                this.resources.scaleWidth(510),
                this.resources.scaleHeight(163),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickTileAt633x170 button2 = new PickTileAt633x170(this,
                this.resources.scaleWidth(660),
                this.resources.scaleHeight(196),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickTileAt765x136 button3 = new PickTileAt765x136(this,
                this.resources.scaleWidth(792),
                this.resources.scaleHeight(162),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickTileAt938x149 button4 = new PickTileAt938x149(this,
                this.resources.scaleWidth(965),
                this.resources.scaleHeight(175),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickTileAt474x261 button5 = new PickTileAt474x261(this,
                this.resources.scaleWidth(501),
                this.resources.scaleHeight(287),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickTileAt667x269 button6 = new PickTileAt667x269(this,
                this.resources.scaleWidth(694),
                this.resources.scaleHeight(295),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickTileAt821x261 button7 = new PickTileAt821x261(this,
                this.resources.scaleWidth(848),
                this.resources.scaleHeight(287),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickButtonBottomRight button8 = new PickButtonBottomRight(this,
                this.resources.scaleWidth(1009),
                this.resources.scaleHeight(314),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickButtonBottomLeft button9 = new PickButtonBottomLeft(this,
                this.resources.scaleWidth(501),
                this.resources.scaleHeight(420),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickButtonMiddle button10 = new PickButtonMiddle(this,
                this.resources.scaleWidth(633),
                this.resources.scaleHeight(394),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickTileAt752x425 button11 = new PickTileAt752x425(this,
                this.resources.scaleWidth(779),
                this.resources.scaleHeight(451),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        PickTileAt896x393 button12 = new PickTileAt896x393(this,
                this.resources.scaleWidth(923),
                this.resources.scaleHeight(419),
                this.resources.getTextureRegion(
                        "image_little_game_three.xml", 12),
                this.resources.getVertexBufferObjectManager());
        this.backgroundSprite.b(button1);
        this.backgroundSprite.b(button2);
        this.backgroundSprite.b(button3);
        this.backgroundSprite.b(button4);
        this.backgroundSprite.b(button5);
        this.backgroundSprite.b(button6);
        this.backgroundSprite.b(button7);
        this.backgroundSprite.b(button8);
        this.backgroundSprite.b(button9);
        this.backgroundSprite.b(button10);
        this.backgroundSprite.b(button11);
        this.backgroundSprite.b(button12);
        this.a((org.andengine.c.d.d) button1);
        this.a((org.andengine.c.d.d) button2);
        this.a((org.andengine.c.d.d) button3);
        this.a((org.andengine.c.d.d) button4);
        this.a((org.andengine.c.d.d) button5);
        this.a((org.andengine.c.d.d) button6);
        this.a((org.andengine.c.d.d) button7);
        this.a((org.andengine.c.d.d) button8);
        this.a((org.andengine.c.d.d) button9);
        this.a((org.andengine.c.d.d) button10);
        this.a((org.andengine.c.d.d) button11);
        this.a((org.andengine.c.d.d) button12);
    }

    /**
     * Builds four prize rows starting at scaled y 150, 100 apart. Each row has a frame 16 label, a
     * SizedNumberDisplay of prizeValues.get(row) placed at the label's r() + b_() + scaled 15, and
     * three frame 13 cells, each cellX being the previous cell's r() + b_() + scaled 30.
     * prizeValues and the four lists must exist first, as initSlots arranges.
     */
    private void createRowSlots() {
        float rowSpacing = this.resources.scaleHeight(100);
        float cellSpacing = this.resources.scaleWidth(30);

        for (int row = 0; row < 4; ++row) {
            ScaledSprite label = new ScaledSprite(this.resources.scaleWidth(80),
                    this.resources.scaleHeight(150) + row * rowSpacing,
                    this.resources.getTextureRegion(
                            "image_little_game_three.xml", 16),
                    this.resources.getVertexBufferObjectManager());
            SizedNumberDisplay prizeDisplay = new SizedNumberDisplay(label.r()
                    + label.b_()
                    + this.resources.scaleWidth(15), label.s(),
                    this.resources.getTiledRegion(
                            "image_little_game_three.xml", 18, 10, 1, false),
                    this.prizeValues.get(row).intValue(),
                    this.resources.getVertexBufferObjectManager());
            this.backgroundSprite.b(label);
            this.backgroundSprite.b(prizeDisplay);
            float cellX = this.resources.scaleWidth(100);

            for (int column = 0; column < 3; ++column) {
                ScaledSprite cell = new ScaledSprite(cellX, label.s()
                        + label.i(), this.resources.getTextureRegion(
                        "image_little_game_three.xml", 13),
                        this.resources.getVertexBufferObjectManager());
                this.backgroundSprite.b(cell);
                cellX = cell.r() + cell.b_() + cellSpacing;
                // Row number equals tier number, so the 70x row fills firstCells, matching how
                // moveToChosen reads the lists by resultIndex.
                switch (row) {
                    case 0:
                        this.firstCells.add(cell);
                        break;
                    case 1:
                        this.secondCells.add(cell);
                        break;
                    case 2:
                        this.thirdCells.add(cell);
                        break;
                    case 3:
                        this.fourthCells.add(cell);
                }
            }
        }

    }

    /**
     * Amounts come from the total bet, not the current bet. A total of 3 gives 210, 105, 52 (52.5
     * truncated) and 21, in tier order 0 to 3.
     */
    private void buildPrizeValues() {
        this.prizeValues = new ArrayList();
        int bet = this.player.hud.getTotalBet();
        this.prizeValues.add(Integer.valueOf(bet * 7 * 10));
        this.prizeValues.add(Integer.valueOf(bet * 7 * 5));
        this.prizeValues.add(Integer.valueOf((int) ((bet * 7) * 2.5D)));
        this.prizeValues.add(Integer.valueOf(bet * 7));
    }

    /**
     * Shows the win for the first tier found at exactly three hits, checking tier 0 down to tier
     * 3, and sets picked so no further tile is taken. If every tier has fewer than three hits,
     * nothing happens.
     */
    final void checkBonusAward() {
        if (this.spinCount <= 12) {
            if (this.tierZeroHits == 3) {
                this.picked = true;
                BonusWinScene winScene = new BonusWinScene(0.0F, 0.0F,
                        this.resources.scaleX,
                        this.resources.scaleY,
                        this.resources.getVertexBufferObjectManager(),
                        this.prizeValues
                                .get(0).intValue());
                this.backgroundSprite.b(winScene);
            } else if (this.tierOneHits == 3) {
                this.picked = true;
                BonusWinScene winScene = new BonusWinScene(0.0F, 0.0F,
                        this.resources.scaleX,
                        this.resources.scaleY,
                        this.resources.getVertexBufferObjectManager(),
                        this.prizeValues
                                .get(1).intValue());
                this.backgroundSprite.b(winScene);
            } else if (this.tierTwoHits == 3) {
                this.prizeValues.get(1);
                this.picked = true;
                BonusWinScene winScene = new BonusWinScene(0.0F, 0.0F,
                        this.resources.scaleX,
                        this.resources.scaleY,
                        this.resources.getVertexBufferObjectManager(),
                        this.prizeValues
                                .get(2).intValue());
                this.backgroundSprite.b(winScene);
            } else if (this.tierThreeHits == 3) {
                this.prizeValues.get(0);
                this.picked = true;
                BonusWinScene winScene = new BonusWinScene(0.0F, 0.0F,
                        this.resources.scaleX,
                        this.resources.scaleY,
                        this.resources.getVertexBufferObjectManager(),
                        this.prizeValues
                                .get(3).intValue());
                this.backgroundSprite.b(winScene);
            }

        } else {
            // Past 12 spins, the scene is left through sceneNavigator without any award.
            this.sceneNavigator.exitScene();
        }
    }

    @Override
    public void setFinished() {
        super.setFinished();
        this.musicPlayer.pauseBackgroundMusic();
    }

    @Override
    public void onCreateScene() {
        // Set before super.onCreateScene so the base class already sees it while it builds.
        this.setShowBackground(false);
        super.onCreateScene();
        // mode must be set before initHandlers, which builds either board, and before startSlideIn
        // reads it.
        this.mode = org.andengine.d.g.a.a(0, 1);
        this.initHandlers();
    }

    /**
     * Creates backgroundSprite for the chosen mode, switches music and builds the board. In mode 0
     * the board is built before the background is passed to this.b(...); in mode 1 it is built
     * after. Either way, backgroundSprite must exist before any build method adds to it.
     */
    private void initHandlers() {
        switch (this.mode) {
            case 0:
                this.backgroundSprite = new ScaledSprite(0,
                        0, this.resources.getTextureRegion(
                        ("image_little_game_three.xml"), 11),
                        this.resources.getVertexBufferObjectManager());
                this.musicPlayer.switchMusic(this.musicPlayer.guessGoldMusic);
                this.initSlots();
                this.b((c_2) this.backgroundSprite);
                break;
            case 1:
                this.backgroundSprite = new ScaledSprite(0,
                        0, this.resources.getTextureRegion(
                        "image_little_game_two.xml", 0),
                        this.resources.getVertexBufferObjectManager());
                this.b((c_2) this.backgroundSprite);
                this.musicPlayer
                        .switchMusic(this.musicPlayer.littleGameOpenMusic);
                this.buildSpinnerRows();
                break;
            default:
                break;
        }

    }

    /**
     * Order matters: the lists and prizeValues must exist before createRowSlots fills and reads
     * them.
     */
    private void initSlots() {
        this.firstCells = new ArrayList();
        this.secondCells = new ArrayList();
        this.thirdCells = new ArrayList();
        this.fourthCells = new ArrayList();
        this.buildPrizeValues();
        this.createPickButtons();
        this.createRowSlots();
    }
}
