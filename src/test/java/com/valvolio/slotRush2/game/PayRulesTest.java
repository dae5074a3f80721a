/*
 * Exercises the payout rules directly on 15-cell grids without a game scene: line shapes,
 * left-to-right runs with wilds, scatter and bonus counts, and where each level's points begin.
 */
package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.api.ReelEvaluator;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.model.PayLineResult;

import java.util.Arrays;

import org.junit.Test;

/** The rules a spin is paid by: paylines, wilds, scatters, bonus symbols, level thresholds. */
public class PayRulesTest {
	static final int SCATTER = 9, WILD = 10, BONUS = 11;

	/**
	 * A grid holds 3 rows of 5 reels, row by row; scatters serve as filler because they break any
	 * line.
	 */
	static int[] grid(int filler) {
		int[] g = new int[15];
		Arrays.fill(g, filler);
		return g;
	}

	@Test
	public void everyLinePaysFiveOfAKindAcrossTheReels() {
		for (int line = 0; line < 25; line++) {
			int[] mask = ReelEvaluator.getPayLine(line), g = grid(SCATTER);
			assertEquals("line " + line, 5, mask.length);
			for (int reel = 0; reel < 5; reel++) {
				// Each line takes one cell per reel, so the cell index modulo 5 gives the reel.
				assertEquals("line " + line, reel, mask[reel] % 5);
				g[mask[reel]] = 4;
			}
			PayLineResult r = ReelEvaluator.evaluatePayLine(line, g);
			assertEquals("line " + line, 5, r.getCount());
			assertEquals(4, r.getSymbol());
		}
	}

	@Test
	public void aLinePaysFromTheLeftWithOneWildStandingIn() {
		// middle row is line 0
		int[] g = grid(SCATTER);
		// Wild, 4, 4, then 6 breaks the run; the wild counts as 4, giving three 4s.
		System.arraycopy(new int[] { WILD, 4, 4, 6, 4 }, 0, g, 5, 5);
		assertEquals(3, ReelEvaluator.evaluatePayLine(0, g).getCount());
		assertEquals(4, ReelEvaluator.evaluatePayLine(0, g).getSymbol());
		System.arraycopy(new int[] { 4, WILD, 4, 4, 2 }, 0, g, 5, 5);
		assertEquals(4, ReelEvaluator.evaluatePayLine(0, g).getCount());
		System.arraycopy(new int[] { 4, 4, 2, 4, 4 }, 0, g, 5, 5);
		// A run of two counts as 0, and so does a run cut by a scatter.
		assertEquals(0, ReelEvaluator.evaluatePayLine(0, g).getCount());
		System.arraycopy(new int[] { 4, 4, SCATTER, 4, 4 }, 0, g, 5, 5);
		assertEquals(0, ReelEvaluator.evaluatePayLine(0, g).getCount());
	}

	@Test
	public void scattersAnywhereAndBonusSymbolsCount() {
		int[] g = grid(1);
		// Two scatters give no win; a third, on another row and reel, makes one.
		g[0] = g[7] = SCATTER;
		assertFalse(ReelEvaluator.hasScatterWin(g));
		g[14] = SCATTER;
		assertTrue(ReelEvaluator.hasScatterWin(g));

		g = grid(1);
		int[] spins = { 0, 0, 0, 5, 10, 15 };
		for (int n = 0; n < 6; n++) {
			if (n > 0)
				g[n * 2] = BONUS;
			assertEquals(n + " bonus symbols", spins[n], ReelEvaluator.bonusPayout(g));
		}
	}

	/** The fewest points that reach the level. */
	static long start(int level) {
		// Binary search for the lowest points whose level reaches the target; it relies on
		// levelForPoints never falling as points rise.
		long low = 0, high = 10000000000000L;
		while (low < high) {
			long mid = (low + high) / 2;
			if (UpdateHelper.levelForPoints(mid) >= level)
				high = mid;
			else
				low = mid + 1;
		}
		return low;
	}

	@Test
	public void theProgressBarRestartsAtEachLevel() {
		assertEquals(1, UpdateHelper.levelForPoints(0));
		assertTrue(UpdateHelper.levelBonus(2) > UpdateHelper.levelBonus(1));
		// level 60 starts past 2^31 points
		for (int level : new int[] { 2, 30, 60 }) {
			long points = start(level);
			assertEquals(level - 1, UpdateHelper.levelForPoints(points - 1));
			assertTrue(level + ": " + UpdateHelper.levelProgress(points), UpdateHelper.levelProgress(points) < 0.01f);
			assertTrue(UpdateHelper.levelProgress(points - 2) > 0.99f);
		}
	}
}
