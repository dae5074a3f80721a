package com.valvolio.slotRush2.model;

/**
 * One level_click_log row: the level, the time of its first click and the click count.
 */
public class LevelClickRecord {

	private String levelId;

	private long day;

	private int clicked;
	public LevelClickRecord(String levelId, long day, int clicked) {
		this.levelId = levelId;
		this.day = day;
		this.clicked = clicked;
	}
	public long getDay() {
		return day;
	}
	public String getLevelId() {
		return levelId;
	}
	public int getClicked() {
		return clicked;
	}
}
