package com.valvolio.slotRush2.model;

/**
 * Size and enabled flag of one cell. Width can only be set through the constructor.
 */
public class ReelCell {
	private int width;
	private int height;
	private boolean enabled;

	public ReelCell(int width, int height, boolean enabled) {
		this.width = width;
		this.height = height;
		this.enabled = enabled;
	}
	public int getWidth() {
		return width;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getHeight() {
		return height;
	}
	public boolean isEnabled() {
		return enabled;
	}
}
