/*
 * Holds a grid's row and column counts plus spinning and locked flags. Only spinning and locked
 * change after construction; locked starts false because the constructor does not take it.
 */
package com.valvolio.slotRush2.model;

public class ReelGrid {
	private int rows;
	private int cols;
	private boolean spinning;
	private boolean locked;
	public ReelGrid(int rows, int cols, boolean spinning) {
		this.rows = rows;
		this.cols = cols;
		this.spinning = spinning;
	}
	public int getCols() {
		return cols;
	}
	public void setSpinning(boolean spinning) {
		this.spinning = spinning;
	}
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	public boolean isSpinning() {
		return spinning;
	}
	public boolean isLocked() {
		return locked;
	}

}
