/*
 * Clears the board's sprites, then marks the first winCount cells of one payline. The cell indices
 * come from ReelEvaluator.getPayLine, and the markers use that line's color. All cells go through
 * setCellsVisible(false) first, then each marked cell gets d(false) again. ReelBoard.highlightWin
 * queues this task.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.api.ReelEvaluator;

import org.andengine.c.c.b;
import org.andengine.d.d.a;

class HighlightWinTask implements Runnable {
    private final int lineIndex;
    private final int winCount;
    final ReelBoard board;

    HighlightWinTask(ReelBoard board, int lineIndex, int winCount) {
        this.board = board;
        this.lineIndex = lineIndex;
        this.winCount = winCount;
    }

    @Override
    public void run() {
        board.detachAll(board.symbolSprites);
        board.detachAll(board.lineSprites);
        board.detachAll(board.markerSprites);
        int[] cellIndices = ReelEvaluator.getPayLine(lineIndex);
        a color = board.lineColor(lineIndex);
        b cell;
        board.setCellsVisible(false);
        // winCount must not exceed the payline's length. Each index must fall within the 15
        // entries of cellSprites, or get throws.
        for (int i = 0; i < winCount; i++) {
            board.addWinMarker(cellIndices[i], color);
            cell = board.cellSprites.get(cellIndices[i]);
            cell.d(false);
        }
        if (winCount == 5) {
            final org.andengine.c.f.a_2 sprite = board.markerSprites.get(board.markerSprites.size() - 1);
        }
    }
}
