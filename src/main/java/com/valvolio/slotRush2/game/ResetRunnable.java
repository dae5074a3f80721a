package com.valvolio.slotRush2.game;

/**
 * Passes the board's symbol, line and marker sprites to ReelBoard.detachAll in turn, then hides
 * the cells.
 */
class ResetRunnable implements Runnable {
	final ReelBoard owner;

	ResetRunnable(final ReelBoard board) {
		this.owner = board;
	}

	@Override
	public void run() {
		this.owner.detachAll(this.owner.symbolSprites);
		this.owner.detachAll(this.owner.lineSprites);
		this.owner.detachAll(this.owner.markerSprites);
		this.owner.setCellsVisible(false);
	}
}
