/*
 * Clears the board's sprites, hides the cells, then draws paylines 0 to count-1 in full with their
 * labels. ReelBoard.showLines queues this only for counts up to 25, which keeps j inside the
 * 25-entry tables.
 */
package com.valvolio.slotRush2.game;

class ResetReelsTask implements Runnable {
    private final int count;
    final ReelBoard board;

    ResetReelsTask(ReelBoard board, int count) {
        this.board = board;
        this.count = count;
    }

    @Override
    public void run() {
        board.detachAll(board.symbolSprites);
        board.detachAll(board.lineSprites);
        board.detachAll(board.markerSprites);
        board.setCellsVisible(false);

        for (int j = 0; j < count; ++j)
            board.drawPayline(j, 0, true);
    }
}
