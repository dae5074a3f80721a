/*
 * Scores a slot grid stored as a flat array of symbol codes, where index row * 5 + reel covers
 * cells 0 to 14. Each of the 25 pay lines picks one cell per reel. evaluatePayLine walks those
 * cells left to right, using scoreSymbol and the shared lastSymbol to measure the run of one
 * symbol, and returns the outcome as a PayLineResult. Scatter and bonus symbols are counted
 * anywhere in the grid instead. The pay table and reel thresholds are parsed from LevelConfig
 * strings on every call.
 */
package com.valvolio.slotRush2.api;

import org.andengine.d.g.a;

import com.valvolio.slotRush2.model.LevelConfig;
import com.valvolio.slotRush2.model.PayLineResult;

public class ReelEvaluator {

    private static final int PAY_LINES_COUNT = 25;

    /**
     * These codes sit above the 0 to 8 range of regular symbols, which is the column range of the
     * parsed pay table.
     */
    private static final int SCATTER = 9;

    private static final int WILD = 10;

    private static final int BONUS = 11;

    // grid positions (row * 5 + reel) of each pay line, read off the paths ReelBoard draws
    private static final int[][] PAY_LINES = new int[PAY_LINES_COUNT][];

    public static final int randomInt(int minValue, int maxValue) {
        return a.a(minValue, maxValue);
    }

    /**
     * matchCount must be 3 to 5 and selects rows 0 to 2; symbol must be 0 to 8. For example, 4
     * matches of symbol 2 reads list entry 1 * 9 + 2 = 11.
     */
    public static int getSymbolPay(int symbol, int matchCount, LevelConfig levelConfig) {
        int payTable[][] = parsePayTable(levelConfig);
        return payTable[matchCount - 3][symbol];
    }

    // first non-wild symbol of the pay line being evaluated
    private static int lastSymbol = -1;

    /**
     * Returns 0 to end the run, 1 for a match with the line's symbol, and 2 for the line's first
     * wild. lastSymbol never holds WILD, so a second wild scores 0.
     */
    private static int scoreSymbol(int symbol, boolean gotWilds) {
        if (symbol == SCATTER || symbol == BONUS)
            return 0;

        if (lastSymbol == -1 && symbol != WILD)
            lastSymbol = symbol;

        if (gotWilds == false && symbol == WILD)
            return 2; // first wild on the line
        else if (lastSymbol == symbol)
            return 1; // Found symbol
        else
            return 0; // Symbol not found
    }

    /**
     * firstRanges must hold at least 9 ascending cumulative thresholds. The result is the index of
     * the first one not below pickNumber. For example, with "100,250,…" a pick of 200 gives 1.
     * Picks above the ninth threshold also give 8.
     */
    public static int pickReelWeight(LevelConfig levelConfig) {
        String[] rates = levelConfig.getFirstRanges().split(",");
        double pickNumber = a.a(1, 1000);
        int value = 0;
        if (pickNumber <= Integer.parseInt(rates[0])) {
            value = 0;
        } else if (pickNumber <= Integer.parseInt(rates[1])) {
            value = 1;
        } else if (pickNumber <= Integer.parseInt(rates[2])) {
            value = 2;
        } else if (pickNumber <= Integer.parseInt(rates[3])) {
            value = 3;
        } else if (pickNumber <= Integer.parseInt(rates[4])) {
            value = 4;
        } else if (pickNumber <= Integer.parseInt(rates[5])) {
            value = 5;
        } else if (pickNumber <= Integer.parseInt(rates[6])) {
            value = 6;
        } else if (pickNumber <= Integer.parseInt(rates[7])) {
            value = 7;
        } else if (pickNumber <= Integer.parseInt(rates[8])) {
            value = 8;
        } else {
            value = 8;
        }
        return value;
    }

    public static PayLineResult evaluatePayLine(int payLineIndex, int[] gameReelSymbols) {
        // The five grid indices of the chosen line, one per reel.
        int[] mask = PAY_LINES[payLineIndex];
        int matchedSymbols = 0, wildSymbols = 0;
        boolean gotSymbols = true, gotWilds = false;

        // Reset for each line, because scoreSymbol stores the line's symbol in this static field.
        lastSymbol = -1;

        int maskLength = mask.length;
        for (int i = 0; i < maskLength; i++) {

            // Wilds are counted on all five cells, even after the run has ended.
            if (gameReelSymbols[mask[i]] == WILD)
                wildSymbols++;

            if (gotSymbols == true) {
                int score = scoreSymbol(gameReelSymbols[mask[i]], gotWilds);
                if (score > 0) {
                    matchedSymbols++;
                    if (score == 2)
                        gotWilds = true;

                } else {
                    // Runs shorter than 3 pay nothing, so the count drops to 0. A longer run keeps
                    // its length. For example, symbols 3,WILD,3,5,3 give 3 matches of symbol 3
                    // with 1 wild.
                    if (matchedSymbols < 3)
                        matchedSymbols = 0;
                    gotSymbols = false;
                }
            }
        }

        // lastSymbol stays -1 if the line starts with a scatter or bonus symbol.
        return new PayLineResult(payLineIndex, matchedSymbols, lastSymbol,
                wildSymbols);
    }

    public static boolean hasScatterWin(int gameReelSymbols[]) {
        int scatterSymbols = 0;
        int size = gameReelSymbols.length;
        for (int i = 0; i < size; i++) {
            if (gameReelSymbols[i] == SCATTER)
                scatterSymbols++;
        }

        // Scatters anywhere in the grid count, not only those on a pay line.
        if (scatterSymbols >= 3)
            return true;
        else
            return false;
    }

    /**
     * Returns the stored array itself, so changing it also changes what evaluatePayLine reads.
     */
    public static int[] getPayLine(int i) {
        return PAY_LINES[i];
    }

    public static int bonusPayout(int gameReelSymbols[]) {
        int freeSpinsWon = 0, bonusSymbols = 0;
        int size = gameReelSymbols.length;
        for (int i = 0; i < size; i++) {
            if (gameReelSymbols[i] == BONUS)
                bonusSymbols++;
        }

        // Any count other than 3, 4 or 5, including 0 to 2, leaves freeSpinsWon at 0.
        switch (bonusSymbols) {
            case 3:
                freeSpinsWon = 5;
                break;
            case 4:
                freeSpinsWon = 10;
                break;
            case 5:
                freeSpinsWon = 15;
                break;
        }

        return freeSpinsWon;
    }

    /**
     * The pay table string must hold at least 27 comma-separated integers, read row by row: three
     * rows of nine, for 3, 4 and 5 matches.
     */
    private static int[][] parsePayTable(LevelConfig levelConfig) {
        String[] reelMapping = levelConfig.getPayTable().split(",");
        int[][] array = new int[3][9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                array[i][j] = Integer.parseInt(reelMapping[i * 9 + j]);
            }
        }
        return array;
    }

    static {
        PAY_LINES[0] = new int[]{5, 6, 7, 8, 9};
        PAY_LINES[1] = new int[]{0, 1, 2, 3, 4};
        PAY_LINES[2] = new int[]{10, 11, 12, 13, 14};
        PAY_LINES[3] = new int[]{0, 6, 12, 8, 4};
        PAY_LINES[4] = new int[]{10, 6, 2, 8, 14};
        PAY_LINES[5] = new int[]{5, 1, 2, 3, 9};
        PAY_LINES[6] = new int[]{5, 11, 12, 13, 9};
        PAY_LINES[7] = new int[]{0, 1, 7, 13, 14};
        PAY_LINES[8] = new int[]{10, 11, 7, 3, 4};
        PAY_LINES[9] = new int[]{5, 11, 7, 3, 9};
        PAY_LINES[10] = new int[]{5, 1, 7, 13, 9};
        PAY_LINES[11] = new int[]{0, 6, 7, 8, 4};
        PAY_LINES[12] = new int[]{10, 6, 7, 8, 14};
        PAY_LINES[13] = new int[]{0, 6, 2, 8, 4};
        PAY_LINES[14] = new int[]{10, 6, 12, 8, 14};
        PAY_LINES[15] = new int[]{5, 6, 2, 8, 9};
        PAY_LINES[16] = new int[]{5, 6, 12, 8, 9};
        PAY_LINES[17] = new int[]{0, 1, 12, 3, 4};
        PAY_LINES[18] = new int[]{10, 11, 2, 13, 14};
        PAY_LINES[19] = new int[]{0, 11, 12, 13, 4};
        PAY_LINES[20] = new int[]{10, 1, 2, 3, 14};
        PAY_LINES[21] = new int[]{5, 11, 2, 13, 9};
        PAY_LINES[22] = new int[]{5, 1, 12, 3, 9};
        PAY_LINES[23] = new int[]{0, 11, 2, 13, 4};
        PAY_LINES[24] = new int[]{10, 6, 12, 8, 14};
    }
}
