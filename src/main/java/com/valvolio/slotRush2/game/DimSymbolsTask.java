/*
 * Clears the board's sprite lists, then adds a win marker in one fixed color at each position
 * where symbolIds holds targetSymbol. ReelBoard.dimSymbols queues this task through the resource
 * manager.
 */
package com.valvolio.slotRush2.game;

import org.andengine.d.d.a;

class DimSymbolsTask implements Runnable {
    private final int[] symbolIds;
    private final int targetSymbol;
    final ReelBoard board;

    DimSymbolsTask(ReelBoard board, int[] symbolIds, int targetSymbol) {
        this.board = board;
        this.symbolIds = symbolIds;
        this.targetSymbol = targetSymbol;
    }

    @Override
    public void run() {
        board.detachAll(board.symbolSprites);
        board.detachAll(board.lineSprites);
        board.detachAll(board.markerSprites);
        a dimColor = new a(0.25098039215686274509803921568627f,
                0.25098039215686274509803921568627f, 0.25098039215686274509803921568627f);
        // The array position is passed straight to addWinMarker as a cell index, so symbolIds is
        // read in the board's row-major order.
        for (int i = 0; i < symbolIds.length; ++i)
            if (symbolIds[i] == targetSymbol)
                board.addWinMarker(i, dimColor);
    }
}
