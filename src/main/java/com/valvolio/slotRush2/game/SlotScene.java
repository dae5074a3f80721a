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
 * Bet bar holding a level selector, a bet selector, and the total-bet and balance boxes, placed
 * left to right in that order.
 */
public class SlotScene extends org.andengine.c.a_2 {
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

	private float nextSlotX;

	private float balanceWidth;

	private float spacing;

	private int lineMultiplier;

	boolean busy;

	boolean autoPlay;

	int currentBet;

	GameScene gameEngine;
	private String assetName;
	private ResourceManager resourceManager;
	SoundManager audioManager;
	PlayerData playerData;
	private org.andengine.opengl.a.a_2 font;
	private float smallOffset;
	private float rowY;
	private LevelConfig levelData;
	SymbolPanels payTable;
	CenteredText primaryLabel;
	CenteredText secondaryLabel;
	private CenteredText balanceLabel;
	private ScaledSprite balanceBox;

	CenteredText betLabel;

	private CenteredText totalBetText;

	private d titleRegion;

	private d labelRegion;

	public SlotScene(float xCoord, float yCoord, GameScene gameScene, String atlasFile, LevelConfig configScene) {
		super(xCoord, yCoord);
		this.maxLevelLimit = 25;
		this.baseLineCount = 1;
		this.minBet = 1;
		this.topBet = -1;
		this.nextSlotX = 0.0f;
		this.balanceWidth = 0.0f;
		this.spacing = 0.0f;
		this.lineMultiplier = 1;
		this.busy = false;
		this.autoPlay = false;
		this.currentBet = 1;
		this.gameEngine = gameScene;
		this.assetName = atlasFile;
		this.resourceManager = ResourceManager.getInstance();
		this.audioManager = SoundManager.getInstance();
		this.playerData = PlayerData.getInstance(this.resourceManager.activity);
		this.font = this.resourceManager.createFont(25.0f, false, null);
		this.smallOffset = this.resourceManager.scaleWidth(14.0f);
		this.rowY = this.resourceManager.scaleHeight(7.0f);
		this.levelData = configScene;
		// This replaces the default of 1 before buildLevelList makes minBet the first entry.
		this.minBet = configScene.getSpeed();
		this.currentBet = this.minBet;
		// This must run before topBet is read and before the second selector takes
		// betLevels.size() as its limit.
		this.buildLevelList();
		// This must exist before createLevelItem, which initialises its reels.
		this.payTable = new SymbolPanels();
		this.topBet = this.betLevels.get(this.betLevels.size() - 1);
		// Order matters here. Each createLevelItem call moves nextSlotX for the next control, and
		// createTitle reads the value left by the second call.
		this.primaryLabel = this.createLevelItem(maxLevelLimit, maxLevelLimit, atlasFile, 5, true, this.resourceManager.scaleWidth(41.5f), this.firstRowCell);
		this.secondaryLabel = this.createLevelItem(0, this.betLevels.size(), atlasFile, 7, false, this.smallOffset, this.secondRowCell);
		this.createTitle();
		this.balanceLabel = this.createBalanceLabel();
		// This needs titleRegion, which createTitle sets.
		this.betLabel = this.createTotalBetLabel();
	}

	private CenteredText createLevelItem(int maxValue, int limit, String atlasFile, int regionId, boolean isPrimary, float offsetX, BlinkOverlay targetBeton) {
		this.labelRegion = this.resourceManager.getTextureRegion(atlasFile, regionId);
		float textAreaWidth = this.labelRegion.getWidth();
		CenteredText levelText = new CenteredText(0.0f, 0.0f, this.font, new StringBuilder(String.valueOf(maxValue)).toString(), this.resourceManager.getEngine(), textAreaWidth);
		levelText.c((this.resourceManager.scaleWidth(textAreaWidth - levelText.b_())) / 2.0f,
				this.resourceManager.scaleHeight(this.labelRegion.getHeight() / 5.0f));
		if (isPrimary) {
			this.payTable.initReelOne(0.0f, 0.0f, this.levelData, maxValue);
			this.payTable.reelOne.c((this.resourceManager.scaleWidth(textAreaWidth - this.payTable.reelOne.b_())) / 2.0f,
					this.resourceManager.scaleHeight(this.labelRegion.getHeight() / 5.0f));
		} else {
			this.payTable.initReelTwo(0.0f, 0.0f, this.levelData, maxValue);
			this.payTable.reelTwo.c((this.resourceManager.scaleWidth(textAreaWidth - this.payTable.reelTwo.b_())) / 2.0f,
					this.resourceManager.scaleHeight(this.labelRegion.getHeight() / 5.0f));
		}

		// The bet selector shows minBet as its text, while its reel symbol is also set to minBet.
		if (!isPrimary) {
			levelText.a(new StringBuilder(String.valueOf(this.minBet)).toString());
			this.payTable.setSymbol(this.payTable.reelTwo, this.minBet);
		}

		levelText.a(Integer.valueOf(maxValue));
		BetIncreaseButton betOperationRect = new BetIncreaseButton(this,
				this.nextSlotX + offsetX, this.rowY, this.labelRegion, this.resourceManager.getEngine(), levelText, isPrimary, limit);

		if (isPrimary) {
			betOperationRect.b(this.payTable.reelOne);
		} else {
			betOperationRect.b(this.payTable.reelTwo);
		}

		this.b(betOperationRect);
		this.gameEngine.a((org.andengine.c.d.d) betOperationRect);
		// The second selector sits at scaled 262.5 plus its scaled offset of 14. Controls placed
		// after it use 511.5.
		if (isPrimary) {
			this.nextSlotX = this.resourceManager.scaleWidth(262.5f);
		} else {
			this.nextSlotX = this.resourceManager.scaleWidth(511.5f);
		}

		return levelText;
	}

	boolean isValidBet(int betAmount, int multiplier) {
		// Affordability is checked on lineMultiplier × betAmount × multiplier.
		return UpdateHelper.canAfford(this.lineMultiplier * betAmount * multiplier);
	}

	private void buildLevelList() {
		if (this.betLevels != null) {
			this.betLevels = null;
		}

		this.betLevels = new ArrayList<Integer>();
		// This gives ten steps of lines/10 after minBet, so 50 lines yields [minBet, 5, 10, …,
		// 50]. Under 10 lines, every step is 0.
		int stepCount = this.levelData.getLines() / 10;
		this.betLevels.add(this.minBet);

		for (int i = 1; i < 11; i++) {
			this.betLevels.add(Integer.valueOf(stepCount * i));
		}
	}

	private CenteredText createBalanceLabel() {
		this.balanceBox = new ScaledSprite(this.resourceManager.scaleWidth(746.5f), this.rowY, this.resourceManager.getTextureRegion(this.assetName, 13), this.resourceManager.getEngine());
		CenteredText balanceText = new CenteredText(0.0f, 0.0f, this.font, "1234567890", this.resourceManager.getEngine(), this.balanceBox.b_());
		balanceText.c((this.balanceBox.b_() - balanceText.b_()) / 2.0f,
				(this.balanceBox.i() - balanceText.i()) - this.resourceManager.scaleHeight(16.0f));
		this.payTable.initReelThree(0.0f, 0.0f, this.levelData, 0);
		this.payTable.reelThree.c((this.balanceBox.b_() - this.payTable.reelThree.b_()) / 2.0f,
				(this.balanceBox.i() - this.payTable.reelThree.i()) - this.resourceManager.scaleHeight(10.0f));
		this.balanceBox.b(this.payTable.reelThree);
		this.b(this.balanceBox);
		this.balanceWidth = this.balanceBox.b_();
		return balanceText;
	}

	private CenteredText createTotalBetLabel() {
		this.totalBetBox = new ScaledSprite(this.resourceManager.scaleWidth(511.5f), this.rowY, this.resourceManager.getTextureRegion(this.assetName, 3), this.resourceManager.getEngine());
		// Starts at maxLevelLimit × minBet, e.g. 25 × 1 = 25.
		this.totalBetText = new CenteredText(0.0f, 0.0f, this.font, new StringBuilder(String.valueOf(this.maxLevelLimit * this.minBet)).toString(), this.resourceManager.getEngine(), this.totalBetBox.b_());
		this.totalBetText.c((this.totalBetBox.b_() - this.totalBetText.b_()) / 2.0f,
				(this.resourceManager.scaleHeight(this.titleRegion.getHeight() - 16.0f)) - this.totalBetText.i());
		this.payTable.initReelFour(0.0f, 0.0f, this.levelData, this.maxLevelLimit * this.minBet);
		this.payTable.reelFour.c((this.totalBetBox.b_() - this.payTable.reelFour.b_()) / 2.0f,
				(this.resourceManager.scaleHeight(this.titleRegion.getHeight() - 16.0f)) - this.payTable.reelFour.i());
		this.totalBetBox.b(this.payTable.reelFour);
		this.b(this.totalBetBox);
		return this.totalBetText;
	}

	private void createTitle() {
		this.titleRegion = this.resourceManager.getTextureRegion(this.assetName, 6);
		// nextSlotX here is the value left by the second createLevelItem call.
		PressableButton sceneSwipeButton = SlotPagerScene.createSlotPagerButton(this.nextSlotX,
				this.resourceManager.scaleHeight(this.titleRegion.getHeight()) + this.rowY,
				this.resourceManager.getTextureRegion(this.assetName, 8), this.gameEngine);
		ConfirmButton applySettingsButton = new ConfirmButton(this,
				this.resourceManager.scaleWidth(753.5f),
				this.rowY + this.resourceManager.scaleHeight(this.titleRegion.getHeight()), this.titleRegion,
				this.resourceManager.getEngine());
		this.b(applySettingsButton);
		this.b(sceneSwipeButton);
		this.gameEngine.a((org.andengine.c.d.d) applySettingsButton);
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

		// When the balance is below lineMultiplier, the result falls back to [1, 1].
		if (currentBalance >= this.lineMultiplier) {
			long maxLinesAffordable = currentBalance / this.lineMultiplier;

			if (maxLinesAffordable >= this.maxLevelLimit) {
				result[0] = this.maxLevelLimit;
			} else {
				result[0] = (int) maxLinesAffordable;
			}

			// result[0] is at least 1 here, so the divisor is non-zero. For balance 1000,
			// multiplier 1 and level 25, the bet is 1000 / 25 = 40, then capped at topBet.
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
	 * Returns the selectors and boxes to their start values, sets currentBet back to minBet and
	 * turns autoPlay off.
	 */
	public void resetDisplay() {
		this.primaryLabel.a(Integer.valueOf(1));
		this.payTable.setSymbolLater(this.firstRowCell, this.payTable.reelOne, 1);
		this.secondaryLabel.a(Integer.valueOf(0));
		this.payTable.setSymbolLater(this.secondRowCell, this.payTable.reelTwo, this.minBet);
		this.totalBetText.a(Integer.valueOf(1));
		this.payTable.attachSymbol(this.totalBetBox, this.payTable.reelFour, this.minBet);
		this.currentBet = this.minBet;
		this.autoPlay = false;
		this.payTable.attachSymbol(this.balanceBox, this.payTable.reelThree, 0);
	}

	public void setBalance(int balanceValue) {
		if (this.balanceLabel != null) {
			this.payTable.attachSymbol(this.balanceBox, this.payTable.reelThree, balanceValue);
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

	public int getTotalBet() {
		// Product of getBetLevel(), lineMultiplier and currentBet, e.g. 25 × 1 × 4 = 100.
		// lineMultiplier is only ever 1.
		return (Integer) this.primaryLabel.I() * this.lineMultiplier * this.currentBet;
	}
}
