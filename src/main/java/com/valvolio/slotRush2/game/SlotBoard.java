/*
 * Runs a five-column, three-row slot board. The constructor lays out random tiles and reads five
 * per-column percentage factors from the player's theme. stopSpin charges the bet, draws the 15
 * result symbols, works out the win in advance and starts a SpinResultPoster thread. While running
 * is true, the overridden a(period) and processStops move each still-spinning cell by fallSpeed
 * and snap any column whose ReelGrid cols is at or below cycleCount onto rows showing reelSymbols.
 * Timer tasks raise tickFlag and, at the end, call reset and evaluateSpin. Fields such as
 * pendingSpins, resultPending, autoSpin and freeSpinCount are shared with those timer threads.
 */
package com.valvolio.slotRush2.game;

import android.util.Log;

import com.valvolio.slotRush2.api.ReelEvaluator;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.database.RoundLogStore;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.manager.SoundManager;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.menu.LevelIntroScene;
import com.valvolio.slotRush2.shop.ShopScene;
import com.valvolio.slotRush2.model.LevelConfig;
import com.valvolio.slotRush2.model.PayLineResult;
import com.valvolio.slotRush2.model.ReelGrid;
import com.valvolio.slotRush2.scene.GameScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

import org.andengine.c.d.d;

/**
 * 老虎机盘面精灵，包含列表、滚轴等。
 */
public class SlotBoard extends ScaledSprite {

	/**
	 * Stays -1 until addCell records the first cell's size, which is why layoutColumns must run
	 * before reset.
	 */
	private float cellHeight = -1F;

	private float cellWidth = -1F;

	/**
	 * Set by reset to cellHeight / 3 and added to each spinning cell's s() value on every
	 * processStops pass.
	 */
	private float fallSpeed = 0F;

	public boolean running = false;

	/**
	 * Counts tickFlag pulses since reset. A column stops once its ReelGrid cols is at or below
	 * this count, so columns 1 to 5 stop in turn as it climbs.
	 */
	private int cycleCount = 0;

	/**
	 * Raised by SpinResultTask on ticks 1 to 5 and consumed by the next processStops pass, which
	 * turns it into one cycleCount step.
	 */
	boolean tickFlag = false;

	/**
	 * Cells that stopped in the current pass, keyed by their s() value. stoppedXs holds the same
	 * keys so they can be sorted.
	 */
	private HashMap<Float, ClickableSprite> stoppedSprites = new HashMap<Float, ClickableSprite>();

	private ArrayList<Float> stoppedXs = new ArrayList<Float>();
	static ResourceManager resources = ResourceManager.getInstance();

	/**
	 * Spin length in seconds. With six ticks per spin the interval is 4000 / 6 = 666 ms, and
	 * SpinResultTask ends the spin when ticks reaches 7 (666 * 7 ≥ 4000).
	 */
	int rotateSeconds = 4;

	private float columnGap = 0F;

	private float columnStartX = 0F;

	private float topY = 0F;

	private float bottomY = 0F;

	public boolean autoSpin = false;

	/**
	 * Milliseconds. Quarters of it time the dim and clear flashes, and showWinLines divides it
	 * among the winning lines.
	 */
	private int spinDuration = 3000;

	/**
	 * Bonus spins still owed. evaluateSpin adds ReelEvaluator.bonusPayout and SpinResultTask
	 * counts it down. While it is positive, stopSpin does not charge a bet.
	 */
	int pendingSpins = 0;

	/**
	 * Number of winning spins in a row; a losing spin sets it back to 0.
	 */
	private int consecutiveSpins = 0;

	/**
	 * Set by disable. Once set, animateReels and stopSpin skip their scene and spin steps, and
	 * finishSpin clears owed spins instead of starting a bonus.
	 */
	private boolean abandoned = false;

	/**
	 * Row-major result grid: index row * 5 + column, three rows of five columns.
	 */
	private int[] reelSymbols = null;

	/**
	 * Makes the bonus path two-step. The first stopSpin call flashes in finishSpin, sets this flag
	 * and returns. A later call skips the flash and clears the flag once one spin is left.
	 */
	boolean resultPending = false;

	/**
	 * Never changed in this class, so stopSpin starts SpinResultPoster on every spin.
	 */
	private boolean autoRotate = true;

	PlayerData playerData = PlayerData.getInstance(resources.activity);

	SoundManager sounds = SoundManager.getInstance();

	private MissionManager missions = MissionManager.getInstance();

	private ThemeManager levelManager;

	private ScaledSprite frameSprite;

	private org.andengine.c.a.m shakeModifier;

	GameScene session;

	private org.andengine.c.a.k slideModifier;

	private org.andengine.c.a.k dropModifier;

	private PressableButton littleGame;

	/**
	 * Percentage factors parsed from the theme, one per column in order. randomChance compares
	 * them with randomInt(0, 99).
	 */
	private float columnRange1, columnRange2, columnRange3, columnRange4,
			columnRange5;

	private PressableButton shareButton;

	private org.andengine.opengl.c.d.f symbolTexture;

	/**
	 * Runs the win-line flashing that showWinLines starts; cancelTimer cancels it.
	 */
	private Timer spinTimer;

	/**
	 * Ticks the running spin. SpinResultPoster or startRotateTimer creates it, and reset or
	 * SpinResultTask cancels it.
	 */
	Timer autoTimer;

	NumberDisplay counterSprite;

	public ScaledSprite boardSprite;

	public boolean hasScatterWin;

	/**
	 * Auto spins left. startSpin sets it and SpinResultTask counts it down.
	 */
	public int freeSpinCount;

	/**
	 * Player level at the last paid spin, used by evaluateSpin to detect a level gained during the
	 * spin.
	 */
	private int lastLevel;

	LevelConfig level;

	ArrayList<PayLineResult> winLines;

	/**
	 * Win of the last spin: line pay total × current bet × selected multiplier.
	 */
	int winAmount;

	int multiplier;

	private int payLineCount;

	/**
	 * When true, evaluateSpin unlocks the controls once no bonus spins or scatter win remain, then
	 * clears it.
	 */
	public boolean pendingStop;

	/**
	 * Total bet charged by the current paid spin. It is 0 for bonus spins and is the base of the
	 * 5× big-win check in applyWin.
	 */
	int bet;

	private RoundLogStore roundLog;

	//初始化滚轴图片
	public SlotBoard(float x, float y, String assetPath,
			GameScene session) {
		super(x, y, resources.getTextureRegion(
				assetPath, 1),
				resources.getVertexBufferObjectManager());
		this.session = session;
		reelSymbols = new int[15];
		bottomY = i();
		levelManager = ThemeManager.getInstance();
		symbolTexture = resources.getTiledRegion(assetPath,
						15, 4, 3, false);
		topY = resources.scaleHeight(9F);
		columnStartX = resources.scaleWidth(7F);
		columnGap = resources.scaleWidth(14F);
		winLines = new ArrayList<PayLineResult>();
		roundLog = new RoundLogStore(resources.activity);
		// Needs level, so it runs before anything that reads the theme's factors.
		loadColumnRanges();
		// This must run before reset(). The first cell sets cellHeight, and reset() computes
		// fallSpeed as cellHeight / 3.
		layoutColumns();
		reset();
		createLittleGame();
		createBonusSprites();
		createDropModifier();
		createSlideIn();
	}

	/**
	 * Splits the theme string at commas, e.g. "30,40,35,20,10" gives columnRange1 = 30 …
	 * columnRange5 = 10. Fewer than five parts throws ArrayIndexOutOfBoundsException, and a
	 * non-number throws NumberFormatException.
	 */
	private void loadColumnRanges() {
		// 获得可配置的随机因子
		level = levelManager
				.getTheme(playerData.getThemeId());
		String hint = level.getColumnRanges();
		String[] arr = hint.split(",");
		columnRange1 = Float.parseFloat(arr[0]);
		columnRange2 = Float.parseFloat(arr[1]);
		columnRange3 = Float.parseFloat(arr[2]);
		columnRange4 = Float.parseFloat(arr[3]);
		columnRange5 = Float.parseFloat(arr[4]);
		Log.i("TT", "columnRanges===" + columnRange1 + "," + columnRange2
				+ "," + columnRange3 + "," + columnRange4 + ","
				+ columnRange5);
	}

	//主处理逻辑
	private void processStops() {
		// Each tickFlag pulse becomes exactly one cycleCount step.
		if (tickFlag) {
			tickFlag = false;
			cycleCount++;
			if (stoppedSprites == null) {
				stoppedSprites = new HashMap<Float, ClickableSprite>();
				stoppedXs = new ArrayList<Float>();
			}
		}
		// Before the first pulse no column may stop, so any leftovers are dropped.
		if (cycleCount == 0) {
			stoppedSprites.clear();
			stoppedXs.clear();
		}
		for (int i = 0; i < x(); i++) {
			if (b(i) instanceof ClickableSprite) {
				ClickableSprite columnSprite = (ClickableSprite) b(i);
				ReelGrid c = (ReelGrid) columnSprite.I();
				float spriteX = columnSprite.s();
				// Cells of column cols stop once cycleCount reaches cols. The rest get fallSpeed
				// added to their s() value through e.
				if (c.getCols() <= cycleCount) {
					// 已停下的列只收集一次
					if (!c.isSpinning()) {
						// setSpinning(true) marks the cell as collected, so it is gathered only in
						// the pass where its column stops.
						c.setSpinning(true);
						stoppedXs.add(spriteX);
						stoppedSprites.put(spriteX,
								columnSprite);
					}
				} else {
					columnSprite.e(columnSprite.s()
							+ fallSpeed);
				}
			}
		}
		// Sorting the s() keys ascending lets the loop index act as the row number.
		if (stoppedSprites.size() > 0
				&& stoppedSprites.size() == stoppedXs.size()) {
			Collections.sort(stoppedXs);
			for (int i = 0; i < stoppedXs.size(); i++) {
				float key = stoppedXs.get(i);
				ClickableSprite sp = stoppedSprites.get(key);
				// Only the first three sorted cells get result textures, from reelSymbols[row * 5
				// + cycleCount - 1]; e.g. row 2 of column 3 reads index 12.
				if (i < 3) {
					int index = reelSymbols[i * 5 + cycleCount
							- 1];
					org.andengine.opengl.c.d.b region = symbolTexture
							.a(index);
					sp.notifyTexture(region);
				}
				// Each sorted cell moves over 0.5 s from 30 above its row position to topY + i *
				// cellHeight.
				float y = topY + i * cellHeight;
				org.andengine.c.a.l modifier = createMoveModifier(
						0.5F, y - 30, y);
				sp.a(modifier);
			}
			stoppedSprites.clear();
			stoppedXs.clear();
		}
	}

	//布置滚轴，生成具体的符号
	private void layoutColumns() {
		// cellWidth is still -1 when column 1 is placed, but i - 1 is 0 there. From column 2 on
		// it holds the first cell's value. The column number becomes ReelGrid cols.
		for (int i = 1; i < 6; i++) {
			float columnX = columnStartX
					+ (cellWidth + columnGap)
					* (i - 1);
			fillColumnSprites(columnX, topY, i);
		}
	}

	//根据赔付线获取所有中奖线
	final void evaluateSpin() {
		// Returns early when x() is 0 or less, leaving winAmount and the shown win unchanged.
		if (x() <= 0) {
			return;
		}
		winLines.clear();
		int amount = 0;
		// Only the first getBetLevel() pay lines are checked.
		int lineCount = session.hud.getBetLevel();
		// The spin's line match is its longest paying line, -1 when no line pays.
		int lineMatch = -1;
		for (int i = 0; i < lineCount; i++) {
			PayLineResult winSymbol = ReelEvaluator.evaluatePayLine(i,
					reelSymbols);
			int matchNum = winSymbol.getCount();
			// A line pays with three or more matches. Per-line pays from the level table are
			// summed before bet and multiplier apply.
			if (matchNum >= 3) {
				amount += ReelEvaluator.getSymbolPay(winSymbol
						.getSymbol(), matchNum, level);
				winLines.add(winSymbol);
				lineMatch = Math.max(lineMatch, matchNum);
			}
		}
		playerData.setLineMatch(lineMatch);
		// Bonus spins won in this spin add to any already owed.
		pendingSpins += ReelEvaluator.bonusPayout(reelSymbols);
		hasScatterWin = ReelEvaluator.hasScatterWin(reelSymbols);
		// From here to the end of the method, level names this int and hides the LevelConfig
		// field.
		int level = UpdateHelper.levelForPoints(playerData.getPoints());
		// Fires once per level reached. lastLevel is set to the level afterwards, and again
		// whenever a paid spin starts.
		if (level > lastLevel) {
			long exp = UpdateHelper.levelBonus(level);
			// The level intro scene opens only when no scatter win or bonus spins follow;
			// otherwise a toast shows the level and bonus.
			if (!hasScatterWin && pendingSpins == 0) {
				LevelConfig nextLevel = this.findLevel(level);
				SceneManager.getInstance()
						.enterGame(
								new LevelIntroScene(
										exp, nextLevel),
								false, false, true);
			} else {
				resources.showToast(resources.getString(2131034262)
						+ level
						+ "  "
						+ resources.getString(2131034263)
						+ exp);
			}
			lastLevel = level;
		}
		try {
			// A scatter win ends auto play and runs animateReels, which sleeps three quarters of
			// spinDuration (2250 ms) on this thread.
			if (hasScatterWin) {
				autoSpin = false;
				animateReels(reelSymbols);
			}
			// Example: line pays 10 + 5, current bet 2 and multiplier 3 give 15 × 2 × 3 = 90.
			winAmount = amount * session.hud.getCurrentBet()
					* session.bigWinController.getSelectedValue();
			session.hud.setWin(winAmount);
			playerData.setJackpotProgress((long) winAmount);
			applyWin((long) winAmount);
			// add round result to local log
			roundLog.insert(lineCount, session.hud
					.getCurrentBet(), reelSymbols,
					session.bigWinController.getSelectedValue(),
					winAmount);
			// A losing bonus spin starts the next one at once; a winning one does so from
			// showWinLines after the flash time.
			if (winAmount <= 0 && pendingSpins > 0) {
				stopSpin(false);
			}
		} catch (Exception e) {
			// Any failure, an interrupted sleep included, drops all owed bonus spins; the finally
			// block still runs.
			pendingSpins = 0;
			resultPending = false;
			return;
		} finally {
			// With no bonus spins left, the controls unlock if pendingStop was set and there was
			// no scatter win, or if the spin won nothing.
			if (pendingSpins <= 0) {
				if (!hasScatterWin) {
					if (pendingStop) {
						setControlsLocked(false);
						pendingStop = false;
					} else {
						pendingStop = false;
					}
				}
				if (0 >= winAmount) {
					setControlsLocked(false);
				}
			}
			// On exactly the 50th spin, the caller blocks until SeckillCheckTask finishes.
			if (50 == playerData.getSpinCount()) {
				waitForRotation();
			}
		}
	}

	/**
	 * Nothing to show when no line won.
	 */
	private void showWinLines() {
		if (winLines == null || winLines.size() <= 0) {
			return;
		}
		sounds.playSoundWithVolume(sounds.spinWinSound,
				80F);
		playerData.setLevelProgress(winLines.size());
		missions.notifyLevelUp();
		spinTimer = new Timer();
		// One line flashes every spinDuration / 2 = 1500 ms. Several lines cycle, e.g. three lines
		// every 3000 / 3 + 1 = 1001 ms.
		if (winLines.size() == 1) {
			spinTimer.schedule(new SymbolFlashTask(this), 0L,
					(spinDuration / winLines.size()) / 2);
		} else {
			spinTimer.schedule(
					new SymbolCycleTask(this),
					0L,
					((spinDuration / winLines.size()) + 1));
		}
		try {
			// Blocks the calling thread for the whole flash time before starting the next owed
			// bonus spin.
			Thread.sleep(spinDuration);
			if (pendingSpins > 0)
				stopSpin(false);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private void createLittleGame() {
		littleGame = new StartButton(this, 0F, 0F,
				resources.getTextureRegion(
						"image_little_game.xml", 10));
		littleGame.c(resources.scaleX
				+ littleGame.b_(), resources
				.scaleHeight(430F));
	}

	private void createSlideIn() {
		slideModifier = new org.andengine.c.a.k(
				0.5F, littleGame.r(),
				resources.scaleWidth(950F));
		slideModifier.a(true);
		slideModifier.a(new EntityListener(this));
	}

	//创建bonus窗口物件
	private void createBonusSprites() {
		frameSprite = new ScaledSprite(0F, 0F,
				resources.getTextureRegion(
						"image.xml", 19),
				resources.getVertexBufferObjectManager());
		frameSprite.c(-frameSprite.b_(), 0F);
		// shareButton is attached to frameSprite, so it is shown and removed together with it.
		shareButton = new ShareButton(0F, 0F,
				resources.getTextureRegion(
						"image.xml", 30), false, 2);
		shareButton.c(resources.scaleWidth(30F),
				-resources.scaleHeight(6F));
		frameSprite.b(shareButton);
	}

	// 随机选出另一行的行号
	private int pickNeighbour(int row) {
		// Returns one of the two other rows at random, e.g. row 1 gives 0 or 2.
		int[] hints = new int[2];
		switch (row) {
		case 0:
			hints[0] = 1;
			hints[1] = 2;
			break;
		case 1:
			hints[0] = 0;
			hints[1] = 2;
			break;
		case 2:
			hints[0] = 0;
			hints[1] = 1;
			break;
		default:
			break;
		}
		int flag = ReelEvaluator.randomInt(0, 1);
		return hints[flag];
	}

	private org.andengine.c.a.l createMoveModifier(
			float time, float fromY, float toY) {
		// processStops moves cells 30 units, so this shortening applies only when cellHeight is
		// under 30.
		if (toY - fromY > cellHeight) {
			toY = toY - cellHeight;
		}
		org.andengine.c.a.l modifier = new org.andengine.c.a.l(
				time, fromY, toY, org.andengine.d.h.a.a.a());
		modifier.a(true);
		return modifier;
	}

	//生成滚轴上的元素，一次是三个，用于构建表格
	private void fillColumnSprites(float columnX, float startY, int cols) {
		// Builds three cells per column, each with a random tile index from 0 to the tile count
		// minus one, placed at multiples of tile.i() below startY.
		for (int row = 0; row < 3; row++) {
			int iconIndex = org.andengine.d.g.a.a(0, symbolTexture
					.a() - 1);
			org.andengine.opengl.c.d.b region = symbolTexture
					.a(iconIndex);
			ScaledSprite tile = new ScaledSprite(0F, 0F,
					region, resources.getVertexBufferObjectManager());
			float y = row * tile.i() + startY;
			addCell(columnX, y, tile, iconIndex, cols,
					false, true);
		}
	}

	private void addCell(float x, float y,
			ScaledSprite filledSprite, int iconIndex,
			int cols, boolean triggerOriginalEvent,
			boolean showAbove) {
		ClickableSprite cs = makeCell(x, y, filledSprite,
				iconIndex, cols, triggerOriginalEvent,
				showAbove);
		b(cs);
		// Only the first cell ever added sets the cell size; later cells are taken to match it.
		if (cellHeight == -1F || cellWidth == -1F) {
			cellHeight = filledSprite.i();
			cellWidth = filledSprite.b_();
		}
	}

	//处理赢分流程
	private void applyWin(long winAmount) {
		if (winAmount > 0) {
			// Example: a bet of 20 needs a win of 100 or more, with no bonus spins owed, to show
			// the cascade and share frame; smaller wins play the normal animation.
			if (winAmount >= bet * 5
					&& pendingSpins <= 0) {
				session.playCascade();
				b(frameSprite);
				session.a((d) shareButton);
				frameSprite.a(dropModifier);
			} else {
				session.playWinAnimation(winAmount,
						bet);
			}
			consecutiveSpins++;
			playerData.setComboProgress(consecutiveSpins);
			playerData.recordWin(winAmount);
			long winPoints = playerData.getTotalWon()
					+ winAmount;
			playerData.setTotalWon(winPoints);
			missions.updateMissions();
			playerData.setLastBet((long) session.hud.getTotalBet());
			playerData.addCoinsWon(winAmount);
			TotalDisplay.addBalance(winAmount);
			// The little game is offered only after a manual win with no scatter win and no bonus
			// spins.
			if (!autoSpin && !hasScatterWin
					&& pendingSpins == 0
					&& this.winAmount != 0) {
				b(littleGame);
				session.a((d) littleGame);
				littleGame.a(slideModifier);
			}
			// showWinLines blocks for spinDuration before returning.
			showWinLines();
		} else {
			consecutiveSpins = 0;
		}
		session.bigWinController.clearIfEmpty();
	}

	//按各列的概率因子生成本轮的符号
	private void prepareSymbols(long current, long max,
			int pending) {
		// Works on local copies so the lowering below leaves the theme values intact; the column 4
		// and 5 factors are never lowered.
		float columnRange1 = this.columnRange1, columnRange2 = this.columnRange2, columnRange3 = this.columnRange3;
		// max / 3 uses integer division. Example: max 90 and bet 20 < 30 lower columns 2 and 3 by
		// 3; bet 40 < 60 lowers column 1 by 1 and columns 2 and 3 by 2; bet 60 or more keeps the
		// full factors.
		if (current < max / 3) {
			columnRange2 -= 3;
			columnRange3 -= 3;
		} else if (current < 2 * (max / 3)) {
			columnRange1 -= 1;
			columnRange2 -= 2;
			columnRange3 -= 2;
		}
		// First fill: with columnRange1 percent chance a cell gets 9 to 11, otherwise a weighted
		// pick for the level. During bonus spins such a cell keeps its previous symbol.
		for (int i = 0; i < 15; i++) {
			if (this.randomChance(columnRange1)) {
				if (pending == 0)
					reelSymbols[i] = ReelEvaluator.randomInt(
							9, 11);
			} else {
				reelSymbols[i] = ReelEvaluator.pickReelWeight(level);
			}
		}
		// 候选符号：0~8 中去掉第一列已出现的符号
		ArrayList<Integer> candidates = new ArrayList<Integer>();
		for (int n = 0; n <= 8; n++) {
			candidates.add(n);
		}
		ArrayList<Integer> firstColumn = new ArrayList<Integer>();
		firstColumn.add(reelSymbols[0]);
		firstColumn.add(reelSymbols[5]);
		firstColumn.add(reelSymbols[10]);
		// i-- after remove keeps the loop from skipping the element that slides into index i. At
		// most three are removed, so six or more candidates remain.
		for (int i = 0; i < candidates.size(); i++) {
			if (firstColumn.contains(candidates.get(i))) {
				candidates.remove(i);
				i--;
			}
		}
		// 后四列按概率复制第一列的符号
		for (int i = 0; i < reelSymbols.length; i++) {
			// Column 2 copies a random row of column 1. The equality then always holds, so on a
			// draw of 8 or 9 out of 0 to 9 the symbol is taken from another row of column 1.
			if (i % 5 == 1 && randomChance(columnRange2)) {
				int row = ReelEvaluator.randomInt(0, 2);
				reelSymbols[i] = symbolAt(row, 0);
				if (reelSymbols[i] == reelSymbols[row * 5]
						&& ReelEvaluator.randomInt(0, 9) > 7) {
					reelSymbols[i] = symbolAt(pickNeighbour(row), 0);
				}
			} else if (i % 5 == 2 && randomChance(columnRange3)) {
				int row = ReelEvaluator.randomInt(0, 2);
				reelSymbols[i] = symbolAt(row, 0);
			} else if (i % 5 == 3) {
				int symbol = symbolAt(ReelEvaluator.randomInt(0, 2), 0);
				if (randomChance(columnRange4) && symbol != 9
						&& symbol != 10 && symbol != 11) {
					reelSymbols[i] = symbol;
				} else if (randomChance(columnRange1)) {
					reelSymbols[i] = ReelEvaluator.randomInt(9, 11);
				} else {
					reelSymbols[i] = candidates.get(ReelEvaluator
							.randomInt(0, candidates.size() - 1));
				}
			} else if (i % 5 == 4) {
				int symbol = symbolAt(ReelEvaluator.randomInt(0, 2), 0);
				if (randomChance(columnRange5) && symbol != 9
						&& symbol != 10 && symbol != 11) {
					reelSymbols[i] = symbol;
				} else if (randomChance(columnRange1)) {
					reelSymbols[i] = ReelEvaluator.randomInt(9, 11);
				} else {
					reelSymbols[i] = candidates.get(ReelEvaluator
							.randomInt(0, candidates.size() - 1));
				}
			}
		}
	}

	/**
	 * Alternates dimSymbols for symbol 9 with clearLines, sleeping spinDuration / 4 = 750 ms three
	 * times on the calling thread, then opens SpinButtonAction unless disabled.
	 */
	private void animateReels(int[] reels) throws InterruptedException {
		session.spinnerHelper.dimSymbols(reels, 9);
		Thread
				.sleep(this.spinDuration
						/ 4);
		session.spinnerHelper.clearLines();
		Thread
				.sleep(this.spinDuration
						/ 4);
		session.spinnerHelper.dimSymbols(reels, 9);
		Thread
				.sleep(this.spinDuration
						/ 4);
		session.spinnerHelper.clearLines();
		if (!abandoned) {
			SceneManager.getInstance()
					.enterGame(
							new SpinButtonAction(
									this,
									session),
							false, true, true);
		}
	}

	private void createDropModifier() {
		dropModifier = new org.andengine.c.a.k(
				0.5F,
				frameSprite.r(),
				-resources.scaleWidth(200F),
				org.andengine.d.h.a.c.a());
		dropModifier.a(true);
	}

	/**
	 * Runs SeckillCheckTask on a new thread and joins it, so the caller waits for it to finish.
	 */
	private void waitForRotation() {
		Thread t = new Thread(new SeckillCheckTask(this));
		t.start();
		try {
			t.join();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createBoardSprite() {
		boardSprite = new ScaledSprite(0F, 0F,
				resources.getTextureRegion(
						"image.xml", 45),
				resources.getVertexBufferObjectManager());
		boardSprite.c(resources.scaleWidth(441F),
				resources.scaleHeight(520F));
		session.b((org.andengine.c.c_2) boardSprite);
	}

	/**
	 * Needs counterSprite, so createFreeSpinLabel must run first; startSpin keeps that order.
	 */
	final void createShakeModifier() {
		shakeModifier = new org.andengine.c.a.m(new org.andengine.c.a.a(
				1F, 0F, 1F), new org.andengine.c.a.o(
				1F, 2.0F, 1F));
		shakeModifier
				.a(new ActionListener(this));
		counterSprite.a(shakeModifier);
	}

	final void scheduleUiUpdate() {
		resources.runOnUpdateThread(new ClearLineTask(this));
	}

	/**
	 * Row-major lookup: row 2, column 0 reads index 10.
	 */
	private int symbolAt(int row, int column) {
		return reelSymbols[row * 5 + column];
	}

	private ClickableSprite makeCell(float x, float y,
			ScaledSprite filledSprite, int iconIndex, int cols,
			boolean triggerOriginalEvent, boolean showAbove) {
		ClickableSprite cs = new ClickableSprite(x, y,
				filledSprite.b_(), filledSprite
						.i(), resources.getVertexBufferObjectManager(),
				filledSprite);
		if (showAbove) {
			// Example: topY 9, bottomY 300 and y 50 give a clip height of 241.
			cs.setClipHeight(bottomY - topY - y);
		}
		cs.a(new ReelGrid(iconIndex, cols,
				triggerOriginalEvent));
		return cs;
	}

	// 按百分比概率返回 true
	private boolean randomChance(float range) {
		// Range 30 returns true for draws 0 to 29. A range of 0 or below never passes.
		return ReelEvaluator.randomInt(0, 99) < range;
	}

	void startRotateTimer(int interval) {
		// Used by SpinResultPoster when reporting fails: CountdownTask runs at once and then every
		// interval ms.
		autoTimer = new Timer();
		autoTimer.schedule(new CountdownTask(this), 0L, interval);
	}

	void postUiTask(boolean open) {
		resources.runOnUpdateThread(new SpinFinishTask(this, open));
	}
	
	/**
	 * Returns the theme whose getDifficulty() equals level; if several match the last wins, and if
	 * none match the result is null.
	 */
	private LevelConfig findLevel(int level) {
		LevelConfig config = null;
		ThemeManager themeManager = ThemeManager.getInstance();
		ArrayList<LevelConfig> allLevels = themeManager
				.getAllThemes();
		int len = allLevels.size();
		for (int i = 0; i < len; i++) {
			LevelConfig l = allLevels.get(i);
			if (level == l.getDifficulty()) {
				config = l;
			} else {
				continue;
			}
		}
		return config;
	}

	private void createFreeSpinLabel(int freeSpinCount) {
		counterSprite = new NumberDisplay(0F, 0F,
				resources.getTiledRegion(
						"image.xml", 52, 10, 1,
						false), freeSpinCount,
				resources.getVertexBufferObjectManager());
		counterSprite.c(resources
				.scaleWidth(300F), resources
				.scaleHeight(20F));
		counterSprite.d(false);
		boardSprite.b(counterSprite);
	}

	public void reset() {
		// Needs a cell to exist first. Example: cellHeight 90 gives 30 per processStops pass. Also
		// cancels any spin timer and returns to idle.
		fallSpeed = cellHeight / 3F;
		cycleCount = 0;
		tickFlag = false;
		running = false;
		if (autoTimer != null) {
			autoTimer.cancel();
			autoTimer = null;
		}
	}

	@Override
	protected void a(float period) {
		// Nothing moves unless a spin is running.
		if (running) {
			for (int i = 0; i < x(); i++) {
				if (b(i) instanceof ClickableSprite) {
					ClickableSprite sp = (ClickableSprite) b(i);
					float spriteX = sp.r();
					float y = sp.s();
					ReelGrid c = (ReelGrid) sp.I();
					// Stopped columns are left to processStops.
					if (c.getCols() <= cycleCount) {
						continue;
					}
					if (y < topY + sp.i()) {
						// Because y is sp.s(), finalY works out to topY.
						float finalY = topY - y + sp.s();
						sp.setOffsetY(finalY);
					} else
						sp.resetOffset();
					// 接近底部时在上方补一个新格子
					if (y >= bottomY - sp.i() - topY
							&& !c.isLocked()) {
						// isLocked marks that this cell has already added its successor, three i()
						// above it.
						c.setLocked(true);
						int iconIndex = org.andengine.d.g.a.a(0, symbolTexture
										.a() - 1);
						org.andengine.opengl.c.d.b region = symbolTexture
								.a(iconIndex);
						ScaledSprite tile = new ScaledSprite(0F, 0F, region, resources.getVertexBufferObjectManager());
						
						addCell(spriteX, y - sp.i() * 3F, tile, iconIndex, c.getCols(), false, true);
					}
					// Cells past bottomY - topY are passed to c.
					if (y >= bottomY - topY) {
						c(sp);
					}
				}
			}
			processStops();
		}
		super.a(period);
	}

	//开始按钮
	public void startSpin(int counter, boolean newStart) {
		// Toggles auto play. A press while idle with counter > 0 turns it on and starts a charged
		// spin. A press while on turns it off, and the running spin still finishes.
		freeSpinCount = 0;
		autoSpin = ! autoSpin;
		freeSpinCount = counter;
		if (!running && autoSpin
				&& freeSpinCount > 0) {
			// newStart builds the board, then the label, then the shake, because each needs the
			// one before it.
			if (newStart) {
				createBoardSprite();
				createFreeSpinLabel(freeSpinCount);
				createShakeModifier();
				session.spinButton
						.a(resources
								.getTextureRegion(
										level
												.getResFile(),
										10));
			}
			stopSpin(true);
		}
	}

	//减法逻辑
	public void stopSpin(boolean subtractBalance) {
		// Despite its name, this starts a spin, after clearing the little game, the share frame
		// and the win-line timer.
		sounds.playSoundWithVolume(
				sounds.addExperienceSound, 80F);
		sounds.playSoundWithVolume(sounds.versionRotorSound,
				80F);
		if (littleGame.o()) {
			session.b((d) littleGame);
			c(littleGame);
		}
		if (frameSprite.o()) {
			session.b((d) shareButton);
			c(frameSprite);
		}
		stopTimers();
		// Bonus spins are not charged. The first call only flashes and returns (see
		// resultPending). With one spin left the bonus ends, and an active auto run gets one extra
		// spin.
		if (pendingSpins >= 1) {
			bet = 0;
			try {
				finishSpin();
				if (!resultPending) {
					resultPending = true;
					return;
				}
				if (pendingSpins == 1) {
					pendingSpins = 0;
					resultPending = false;
					session.spinButton.resetBonus();
					if (this.freeSpinCount > 0) {
						this.freeSpinCount++;
					}
				}
			} catch (Exception e) {
				pendingSpins = 0;
				resultPending = false;
			}
		}
		// A spin already running turns this into cleanup only.
		if (this.running) {
			return;
		}
		if (!abandoned) {
			session.bigWinController.resetReveal();
			setControlsLocked(true);
			long currency = playerData.getCoins();
			// Only charged spins check the coin cap and whether the bet can be paid.
			if (subtractBalance && pendingSpins == 0) {
				// Coins at or above level.getMaxGold() block paid spins.
				if (currency >= level.getMaxGold()) {
					resources.showToastResource(2131034290);
					return;
				}
				bet = session.hud.getTotalBet();
				if (!UpdateHelper.canAfford(bet)) {
					// If the bet cannot be paid, auto play stops, and the shop opens when coins
					// are below the bet.
					setControlsLocked(false);
					if (this.freeSpinCount > 0
							&& this.autoSpin) {
						scheduleUiUpdate();
						session.spinButton
								.a(resources
										.getTextureRegion(
												level
														.getResFile(),
												9));
					}
					this.autoSpin = false;
					session.spinButton.setNextSceneVisible(false);
					session.hud.resetDisplay();
					if (playerData.getCoins() < bet) {
						resources.showToastResource(2131034219);
						SceneManager
								.getInstance()
								.enterGame(
										new ShopScene(
												0),
										false,
										true,
										true);
					}
					return;
				}
				if (this.freeSpinCount > 0
						&& this.autoSpin)
					postUiTask(true);
				// The balance is charged and lastLevel reset before symbols are drawn.
				TotalDisplay.addBalance(-bet);
				playerData.addCoinsSpent(bet);
				lastLevel = UpdateHelper.levelForPoints(playerData
						.getPoints());
			}
			// Bonus spins pass pendingSpins so the first fill keeps bonus cells as they were.
			prepareSymbols(session.hud.getCurrentBet(),
					level.getMaxOdds(), pendingSpins);
			sounds.playMusic(sounds.rotateMusic);
			running = true;
			Log.i("TT", "start");
			// 4000 ms split into six gives 666 ms per tick.
			int timerInterval = (rotateSeconds * 1000)
					/ 6;
			session.bigWinController
					.consumeSelected();
			session.hud.setWin(0);
			int lineCount = session.hud.getBetLevel();
			playerData.setLineProgress(lineCount);
			missions.notifySpin();
			int rounds = playerData.getSpinCount() + 1;
			playerData.setSpinCount(rounds);
			// winLines and winAmount are worked out before the reels stop so SpinResultPoster can
			// send them; evaluateSpin computes them again at the end.
			if (x() > 0) {
				winLines.clear();
				payLineCount = session.hud.getBetLevel();
				long amount = 0L;
				for (int i = 0; i < payLineCount; i++) {
					PayLineResult winSymbol = ReelEvaluator
							.evaluatePayLine(i, reelSymbols);
					int matchNum = winSymbol.getCount();
					if (matchNum >= 3) {
						amount += ReelEvaluator.getSymbolPay(
								winSymbol.getSymbol(),
								matchNum, level);
						winLines.add(winSymbol);
					}
				}
				multiplier = session.bigWinController
						.getSelectedValue();
				winAmount = (int) ((session.hud
						.getCurrentBet() * amount) * multiplier);
			}
			if (autoRotate) {
				new Thread(new SpinResultPoster(this, timerInterval))
						.start();
			}
		}
	}

	public void disable() {
		// After this, scenes and bonus starts no longer open, and owed spins are dropped.
		abandoned = true;
		pendingSpins = 0;
		resultPending = false;
	}

	/**
	 * During auto play the spin button stays unlocked whatever locked is.
	 */
	public void setControlsLocked(boolean locked) {
		// The HUD and the multiplier control follow locked in every case.
		session.hud.setBusy(locked);
		if (!autoSpin) {
			session.spinButton.setPending(locked);
		} else {
			session.spinButton.setPending(false);
		}
		session.bigWinController.setLocked(locked);
	}

	public void stopTimers() {
		cancelTimer();
		session.spinnerHelper.clearLines();
	}

	public float getColumnStartX() {
		return columnStartX;
	}

	public void cancelTimer() {
		// Sleeps 100 ms after cancelling. spinTimer stays set, so later calls cancel and sleep
		// again.
		if (spinTimer != null) {
			spinTimer.cancel();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void finishSpin()
			throws InterruptedException {
		// Skipped while resultPending is set, so the 2250 ms flash of symbol 11 plays only on the
		// first call of a bonus round.
		if (!resultPending) {
			session.spinnerHelper.dimSymbols(reelSymbols, 11);
			Thread
					.sleep(this.spinDuration
							/ 4);
			session.spinnerHelper.clearLines();
			Thread
					.sleep(this.spinDuration
							/ 4);
			session.spinnerHelper.dimSymbols(reelSymbols, 11);
			Thread
					.sleep(this.spinDuration
							/ 4);
			session.spinnerHelper.clearLines();
		}
		// Counts bonus spins played, whether or not the board is abandoned.
		int round = playerData.getBonusSpinCount() + 1;
		playerData.setBonusSpinCount(round);
		if (!abandoned) {
			session.spinButton
					.startBonus(pendingSpins);
			missions.notifySpinCount();
		} else {
			pendingSpins = 0;
			resultPending = false;
		}
	}

	public float getCellHeight() {
		return cellHeight;
	}

	public float getCellWidth() {
		return cellWidth;
	}
	
	public float getColumnGap() {
		return columnGap;
	}

	public float getTopY() {
		return topY;
	}
}
