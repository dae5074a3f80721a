package com.valvolio.slotRush2.model;

/**
 * Game id, click count and install flag of one free_reward_log row. The game id can only be set
 * through the constructor.
 */
public class ReelCell {
	private int gameId;
	private int clickCount;
	private boolean installed;

	public ReelCell(int gameId, int clickCount, boolean installed) {
		this.gameId = gameId;
		this.clickCount = clickCount;
		this.installed = installed;
	}
	public int getGameId() {
		return gameId;
	}
	public void setInstalled(boolean installed) {
		this.installed = installed;
	}
	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}
	public int getClickCount() {
		return clickCount;
	}
	public boolean isInstalled() {
		return installed;
	}
}
