/*
 * Builds the bet bar once, in its constructor. buildLevelList derives betLevels from the level
 * config. Then two BetIncreaseButton selectors, a title row with a ConfirmButton and pager button,
 * the win box and the total-bet box are created and attached, with nextSlotX carrying the x
 * position from one control to the next. SymbolPanels holds the number displays drawn inside each
 * control, while getBetLevel and getTotalBet read the first selector's CenteredText.
 * computeLevelLimits and isValidBet weigh bets against the player's coins, and resetDisplay puts
 * the controls back to their starting values.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SoundManager;
import com.valvolio.slotRush2.menu.SlotPagerScene;
import com.valvolio.slotRush2.model.LevelConfig;
import com.valvolio.slotRush2.scene.GameScene;

import java.util.ArrayList;

import org.andengine.opengl.c.d.d;

/**
 * Bet bar holding a level selector, a bet selector, and the total-bet and win boxes, placed
 * left to right in that order.
 */
public class SlotScene extends org.andengine.c.a_2 {
	/**
	 * minBet followed by ten equal steps of getMaxOdds() / 10, so it always holds eleven entries.
	 */
	ArrayList<Integer> betLevels;
	BlinkOverlay firstRowCell;

	BlinkOverlay secondRowCell;

	ScaledSprite totalBetBox;

	/** Upper limit of the first bet selector. */
	private int maxLevelLimit;

	int baseLineCount;

	/** Lowest bet level, the first entry of betLevels. */
	int minBet;

	/** Highest bet level, the last entry of betLevels. */
	private int topBet;

	/**
	 * X offset for the next control; createLevelItem replaces it after each selector and
	 * createTitle places the pager button there.
	 */
	private float nextSlotX;

	private float winWidth;

	private float spacing;

	/**
	 * Factor in every total-bet and affordability calculation; the constructor sets it to 1.
	 */
	private int lineMultiplier;

	boolean busy;

	boolean autoPlay;

	/**
	 * Bet per line used by getTotalBet; starts at minBet and resetDisplay returns it there.
	 */
	int currentBet;

	GameScene gameScene;
	private String assetName;
	private ResourceManager resourceManager;
	SoundManager audioManager;
	PlayerData playerData;
	private org.andengine.opengl.a.a_2 font;
	private float smallOffset;
	private float rowY;
	private LevelConfig levelData;
	SymbolPanels displays;
	CenteredText primaryLabel;
	CenteredText secondaryLabel;
	private CenteredText winLabel;
	private ScaledSprite winBox;

	CenteredText betLabel;

	private CenteredText totalBetText;

	private d titleRegion;

	private d labelRegion;

	public SlotScene(float xCoord, float yCoord, GameScene gameScene, String atlasFile, LevelConfig levelConfig) {
		super(xCoord, yCoord);
		this.maxLevelLimit = 25;
		this.baseLineCount = 1;
		this.minBet = 1;
		// Placeholder only; the constructor overwrites it with the last bet level once betLevels
		// is built.
		this.topBet = -1;
		this.nextSlotX = 0.0f;
		this.winWidth = 0.0f;
		this.spacing = 0.0f;
		this.lineMultiplier = 1;
		this.busy = false;
		this.autoPlay = false;
		this.currentBet = 1;
		this.gameScene = gameScene;
		this.assetName = atlasFile;
		this.resourceManager = ResourceManager.getInstance();
		this.audioManager = SoundManager.getInstance();
		this.playerData = PlayerData.getInstance(this.resourceManager.activity);
		this.font = this.resourceManager.createFont(25.0f, false, null);
		this.smallOffset = this.resourceManager.scaleWidth(14.0f);
		this.rowY = this.resourceManager.scaleHeight(7.0f);
		this.levelData = levelConfig;
		// The config's minimum replaces the default of 1, and currentBet follows it, before
		// buildLevelList puts it first in betLevels.
		this.minBet = levelConfig.getMinOdds();
		this.currentBet = this.minBet;
		this.buildLevelList();
		// This must exist before createLevelItem, which initialises its displays.
		this.displays = new SymbolPanels();
		// With getMaxOdds() 100 the step is 10, so topBet is 100.
		this.topBet = this.betLevels.get(this.betLevels.size() - 1);
		// The first selector starts at and is limited by maxLevelLimit (25); the second starts at
		// 0 and is limited by the number of bet levels, 11.
		this.primaryLabel = this.createLevelItem(maxLevelLimit, maxLevelLimit, atlasFile, 5, true, this.resourceManager.scaleWidth(41.5f), this.firstRowCell);
		this.secondaryLabel = this.createLevelItem(0, this.betLevels.size(), atlasFile, 7, false, this.smallOffset, this.secondRowCell);
		// createTitle must run after the bet selector, whose nextSlotX it uses, and before
		// createTotalBetLabel, which reads titleRegion for its vertical placement.
		this.createTitle();
		this.winLabel = this.createWinLabel();
		this.betLabel = this.createTotalBetLabel();
	}

	/**
	 * Creates one selector from regionId of the atlas and initialises the matching SymbolPanels
	 * display: lines display for the primary selector, bet display otherwise. The
	 * BetIncreaseButton is placed at nextSlotX + offsetX and rowY, holds the text, the display as
	 * a child and the limit, and is added both to this bar and to gameScene.
	 */
	private CenteredText createLevelItem(int maxValue, int limit, String atlasFile, int regionId, boolean isPrimary, float offsetX, BlinkOverlay rowCell) {
		this.labelRegion = this.resourceManager.getTextureRegion(atlasFile, regionId);
		float textAreaWidth = this.labelRegion.getWidth();
		CenteredText levelText = new CenteredText(0.0f, 0.0f, this.font, new StringBuilder(String.valueOf(maxValue)).toString(), this.resourceManager.getVertexBufferObjectManager(), textAreaWidth);
		// x is half the scaled difference between the region width and levelText.b_(); y is a
		// fifth of the scaled region height, the same placement used for the display below.
		levelText.c((this.resourceManager.scaleWidth(textAreaWidth - levelText.b_())) / 2.0f,
				this.resourceManager.scaleHeight(this.labelRegion.getHeight() / 5.0f));
		if (isPrimary) {
			this.displays.initLinesDisplay(0.0f, 0.0f, this.levelData, maxValue);
			this.displays.linesDisplay.c((this.resourceManager.scaleWidth(textAreaWidth - this.displays.linesDisplay.b_())) / 2.0f,
					this.resourceManager.scaleHeight(this.labelRegion.getHeight() / 5.0f));
		} else {
			this.displays.initBetDisplay(0.0f, 0.0f, this.levelData, maxValue);
			this.displays.betDisplay.c((this.resourceManager.scaleWidth(textAreaWidth - this.displays.betDisplay.b_())) / 2.0f,
					this.resourceManager.scaleHeight(this.labelRegion.getHeight() / 5.0f));
		}

		// The bet selector shows minBet as its text, while its bet display is also set to minBet.
		if (!isPrimary) {
			levelText.a(new StringBuilder(String.valueOf(this.minBet)).toString());
			this.displays.setSymbol(this.displays.betDisplay, this.minBet);
		}

		levelText.a(Integer.valueOf(maxValue));
		BetIncreaseButton betOperationRect = new BetIncreaseButton(this,
				this.nextSlotX + offsetX, this.rowY, this.labelRegion, this.resourceManager.getVertexBufferObjectManager(), levelText, isPrimary, limit);

		if (isPrimary) {
			betOperationRect.b(this.displays.linesDisplay);
		} else {
			betOperationRect.b(this.displays.betDisplay);
		}

		this.b(betOperationRect);
		this.gameScene.a((org.andengine.c.d.d) betOperationRect);
		if (isPrimary) {
			// Set to a fixed value rather than added to, so the next slot depends only on which
			// selector was just built.
			this.nextSlotX = this.resourceManager.scaleWidth(262.5f);
		} else {
			this.nextSlotX = this.resourceManager.scaleWidth(511.5f);
		}

		return levelText;
	}

	/**
	 * Multiplies lineMultiplier, betAmount and multiplier and asks canAfford; e.g. 1 × 5 × 20
	 * checks 100.
	 */
	boolean isValidBet(int betAmount, int multiplier) {
		return UpdateHelper.canAfford(this.lineMultiplier * betAmount * multiplier);
	}

	/**
	 * Integer division truncates the step: getMaxOdds() 95 gives 9 and levels minBet, 9, 18, ...,
	 * 90, so the top level can fall below the configured maximum.
	 */
	private void buildLevelList() {
		if (this.betLevels != null) {
			this.betLevels = null;
		}

		this.betLevels = new ArrayList<Integer>();
		int stepCount = this.levelData.getMaxOdds() / 10;
		this.betLevels.add(this.minBet);

		for (int i = 1; i < 11; i++) {
			this.betLevels.add(Integer.valueOf(stepCount * i));
		}
	}

	/**
	 * The win box sits at scaled x 746.5; winText gets a ten-digit placeholder and is centred
	 * horizontally. The win display starts at 0 and becomes a child of the box. winWidth keeps the
	 * box's b_() value.
	 */
	private CenteredText createWinLabel() {
		this.winBox = new ScaledSprite(this.resourceManager.scaleWidth(746.5f), this.rowY, this.resourceManager.getTextureRegion(this.assetName, 13), this.resourceManager.getVertexBufferObjectManager());
		CenteredText winText = new CenteredText(0.0f, 0.0f, this.font, "1234567890", this.resourceManager.getVertexBufferObjectManager(), this.winBox.b_());
		winText.c((this.winBox.b_() - winText.b_()) / 2.0f,
				(this.winBox.i() - winText.i()) - this.resourceManager.scaleHeight(16.0f));
		this.displays.initWinDisplay(0.0f, 0.0f, this.levelData, 0);
		this.displays.winDisplay.c((this.winBox.b_() - this.displays.winDisplay.b_()) / 2.0f,
				(this.winBox.i() - this.displays.winDisplay.i()) - this.resourceManager.scaleHeight(10.0f));
		this.winBox.b(this.displays.winDisplay);
		this.b(this.winBox);
		this.winWidth = this.winBox.b_();
		return winText;
	}

	/**
	 * Needs titleRegion from createTitle. The starting total is maxLevelLimit × minBet, e.g. 25 ×
	 * 1 = 25, written both to the text and to the total-bet display, which becomes a child of the
	 * box.
	 */
	private CenteredText createTotalBetLabel() {
		this.totalBetBox = new ScaledSprite(this.resourceManager.scaleWidth(511.5f), this.rowY, this.resourceManager.getTextureRegion(this.assetName, 3), this.resourceManager.getVertexBufferObjectManager());
		this.totalBetText = new CenteredText(0.0f, 0.0f, this.font, new StringBuilder(String.valueOf(this.maxLevelLimit * this.minBet)).toString(), this.resourceManager.getVertexBufferObjectManager(), this.totalBetBox.b_());
		this.totalBetText.c((this.totalBetBox.b_() - this.totalBetText.b_()) / 2.0f,
				(this.resourceManager.scaleHeight(this.titleRegion.getHeight() - 16.0f)) - this.totalBetText.i());
		this.displays.initTotalBetDisplay(0.0f, 0.0f, this.levelData, this.maxLevelLimit * this.minBet);
		this.displays.totalBetDisplay.c((this.totalBetBox.b_() - this.displays.totalBetDisplay.b_()) / 2.0f,
				(this.resourceManager.scaleHeight(this.titleRegion.getHeight() - 16.0f)) - this.displays.totalBetDisplay.i());
		this.totalBetBox.b(this.displays.totalBetDisplay);
		this.b(this.totalBetBox);
		return this.totalBetText;
	}

	/**
	 * The pager button goes at the current nextSlotX, 511.5 scaled after both selectors, and the
	 * ConfirmButton at 753.5. Both sit at rowY plus the scaled title-region height. Only the
	 * ConfirmButton is passed to gameScene.
	 */
	private void createTitle() {
		this.titleRegion = this.resourceManager.getTextureRegion(this.assetName, 6);
		PressableButton sceneSwipeButton = SlotPagerScene.createSlotPagerButton(this.nextSlotX,
				this.resourceManager.scaleHeight(this.titleRegion.getHeight()) + this.rowY,
				this.resourceManager.getTextureRegion(this.assetName, 8), this.gameScene);
		ConfirmButton applySettingsButton = new ConfirmButton(this,
				this.resourceManager.scaleWidth(753.5f),
				this.rowY + this.resourceManager.scaleHeight(this.titleRegion.getHeight()), this.titleRegion,
				this.resourceManager.getVertexBufferObjectManager());
		this.b(applySettingsButton);
		this.b(sceneSwipeButton);
		this.gameScene.a((org.andengine.c.d.d) applySettingsButton);
	}

	/**
	 * Calculates the levels the player's current balance can afford.
	 *
	 * @return two-element array: [affordable level, capped at maxLevelLimit;
	 *         affordable bet, capped at topBet]
	 */
	final int[] computeLevelLimits() {
		int[] result = new int[2];

		long currentBalance = PlayerData.getInstance(this.resourceManager.activity).getCoins();

		// With 600 coins and lineMultiplier 1, the level is min(600, 25) = 25 and the bet is 600 /
		// 25 = 24, capped at topBet. A balance below lineMultiplier gives 1 and 1.
		if (currentBalance >= this.lineMultiplier) {
			long maxLinesAffordable = currentBalance / this.lineMultiplier;

			if (maxLinesAffordable >= this.maxLevelLimit) {
				result[0] = this.maxLevelLimit;
			} else {
				result[0] = (int) maxLinesAffordable;
			}

			// The balance covers at least one lineMultiplier here, so result[0] is at least 1 and
			// the divisor is non-zero for a positive lineMultiplier.
			long maxBetAffordable = currentBalance / (result[0] * this.lineMultiplier);

			if (maxBetAffordable >= this.topBet) {
				result[1] = this.topBet;
			} else {
				result[1] = (int) maxBetAffordable;
			}
		} else {
			result[0] = 1;
			result[1] = 1;
		}

		return result;
	}

	/**
	 * Sets the lines display to 1, the bet display and total-bet display to minBet, and the win
	 * display to 0, then returns currentBet to minBet and clears autoPlay.
	 */
	public void resetDisplay() {
		this.primaryLabel.a(Integer.valueOf(1));
		this.displays.setSymbolLater(this.firstRowCell, this.displays.linesDisplay, 1);
		this.secondaryLabel.a(Integer.valueOf(0));
		this.displays.setSymbolLater(this.secondRowCell, this.displays.betDisplay, this.minBet);
		this.totalBetText.a(Integer.valueOf(1));
		this.displays.attachSymbol(this.totalBetBox, this.displays.totalBetDisplay, this.minBet);
		this.currentBet = this.minBet;
		this.autoPlay = false;
		this.displays.attachSymbol(this.winBox, this.displays.winDisplay, 0);
	}

	/**
	 * Does nothing until createWinLabel has set winLabel; the value goes to the win display inside
	 * winBox.
	 */
	public void setWin(int winValue) {
		if (this.winLabel != null) {
			this.displays.attachSymbol(this.winBox, this.displays.winDisplay, winValue);
		}
	}

	public void setBusy(boolean busyState) {
		this.busy = busyState;
	}

	public int getBetLevel() {
		return (Integer) this.primaryLabel.I();
	}

	public int getCurrentBet() {
		return this.currentBet;
	}

	/**
	 * Product of the first selector's value, lineMultiplier and currentBet; e.g. 20 × 1 × 5 = 100.
	 * The cast requires that value to be an Integer.
	 */
	public int getTotalBet() {
		return (Integer) this.primaryLabel.I() * this.lineMultiplier * this.currentBet;
	}
}
