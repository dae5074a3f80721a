package com.valvolio.slotRush2.game;

/**
 * Passes the board's symbol, line and marker sprites to ReelBoard.access$1900 in turn, then hides
 * the cells.
 */
class ResetRunnable implements Runnable {
	final ReelBoard owner;

	ResetRunnable(final ReelBoard board) {
		this.owner = board;
	}

	@Override
	public void run() {
		ReelBoard.access$1900(this.owner, this.owner.symbolSprites);
		ReelBoard.access$1900(this.owner, this.owner.lineSprites);
		ReelBoard.access$1900(this.owner, this.owner.markerSprites);
		this.owner.setCellsVisible(false);
	}
}
