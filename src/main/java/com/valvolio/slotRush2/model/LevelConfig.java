/*
 * Describes one slot level: server URLs, lock and completion flags, version, difficulty, reel
 * count, gold and odds limits, and range strings. The constructor also derives four local file
 * names from the level name. It then asks ThemeManager once whether the theme can be used and
 * stores the answer in ready. Only maxScore, themeName, unlocked, needsUpdate and bonus can change
 * afterwards.
 */
package com.valvolio.slotRush2.model;

import com.valvolio.slotRush2.manager.ThemeManager;

public class LevelConfig {

	private String levelName;
	private String iconUrl;
	private String resUrl;

	private boolean unlocked;
	private boolean completed;
	private boolean needsUpdate = false;
	private int version;
	private int difficulty;

	private int maxScore;

	private boolean bonus;

	private int reels;
	private long minGold;
	private long maxGold;
	private int minOdds;
	private int maxOdds;
	private String payTable;
	private String firstRanges;
	private String columnRanges;


	/**
	 * Computed only in the constructor; later setters do not update it.
	 */
	private boolean ready = false;

	/**
	 * Starts as an empty string rather than null, so getThemeName() returns "" until setThemeName is
	 * called.
	 */
	private String themeName = "";
	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}
	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}
	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}
	public LevelConfig(String levelName, String iconUrl, String resUrl, boolean unlocked, boolean completed, boolean needsUpdate, int version, 
			int difficulty, int maxScore, boolean bonus, int reels, 
			long minGold, long maxGold, int minOdds, int maxOdds, String payTable, 
			String firstRanges, String columnRanges) {
		this.levelName = levelName;
		this.iconUrl = iconUrl;
		this.resUrl = resUrl;
		// The constructor argument overrides the false default of needsUpdate.
		this.needsUpdate = needsUpdate;
		this.unlocked = unlocked;
		this.completed = completed;
		this.version = version;
		this.maxScore = maxScore;
		this.bonus = bonus;
		this.reels = reels;
		this.minGold = minGold;
		this.maxGold = maxGold;
		this.minOdds = minOdds;
		this.maxOdds = maxOdds;
		this.payTable = payTable;
		this.firstRanges = firstRanges;
		this.columnRanges = columnRanges;
		this.difficulty = difficulty;

		// Names follow a fixed pattern: levelName "7" gives level_bg_7.xml, level_res_7.xml,
		// level_icon_7.png and level_music_7.ogg.
		bgFile = "level_bg_" + levelName + ".xml";
		resFile = "level_res_" + levelName + ".xml";
		iconFile = "level_icon_" + levelName + ".png";
		musicFile = "level_music_" + levelName + ".ogg";
		// Called last because this object is passed to canUseTheme before construction ends, so
		// every field and file name must already be set. themeName is still "" at this point.
		ready = ThemeManager.getInstance().canUseTheme(this);
	}
	public String getLevelName() {
		return levelName;
	}
	/**
	 * Declared after the constructor but without initializers, so the values the constructor
	 * assigns are kept.
	 */
	private String bgFile;
	private String resFile;
	private String iconFile;
	private String musicFile;
	public String getIconFile() {
		return iconFile;
	}

	public void setNeedsUpdate(boolean needsUpdate) {
		this.needsUpdate = needsUpdate;
	}
	public String getBgFile() {
		return bgFile;
	}

	public void setBonus(boolean bonus) {
		this.bonus = bonus;
	}
	public String getResFile() {
		return resFile;
	}

	public String getMusicFile() {
		return musicFile;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getResUrl() {
		return resUrl;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean needsUpdate() {
		return needsUpdate;
	}

	public int getVersion() {
		return version;
	}
	public int getDifficulty() {
		return difficulty;
	}
	public int getMaxScore() {
		return maxScore;
	}
	public boolean isBonus() {
		return bonus;
	}
	public boolean isReady() {
		return ready;
	}
	public String getThemeName() {
		return themeName;
	}
	public int getReels() {
		return reels;
	}
	public long getMinGold() {
		return minGold;
	}
	public long getMaxGold() {
		return maxGold;
	}
	public int getMinOdds() {
		return minOdds;
	}
	public int getMaxOdds() {
		return maxOdds;
	}
	public String getFirstRanges() {
		return firstRanges;
	}
	public String getPayTable() {
		return payTable;
	}
	public String getColumnRanges() {
		return columnRanges;
	}


}
