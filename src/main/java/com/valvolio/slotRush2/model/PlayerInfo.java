/*
 * Plain value object whose constructor takes all twelve fields in declaration order. Getters
 * return the stored values and setters replace them, with nothing checked or derived.
 */
package com.valvolio.slotRush2.model;

/**
 * Mutable holder for one free_reward row, a free game or banner ad. webUrl has no setter, so only
 * the constructor sets it.
 */
public class PlayerInfo {

	private String token;

	private int adId;

	private int adType;

	/**
	 * The two name variants are stored side by side; this class does not choose between them.
	 */
	private String cnName;

	private String enName;

	private String iconUrl;

	private String webUrl;

	private String appUrl;

	private String packageName;

	private String levelId;

	/**
	 * Starts from the constructor argument and can be changed later through setFinished.
	 */
	private boolean finished;

	/**
	 * Stored as a long; setTimestamp replaces it with no ordering check.
	 */
	private long timestamp;
	public PlayerInfo(String token, int adId, int adType, String cnName,  String enName, 
			String iconUrl, String webUrl, String appUrl, String packageName, String levelId, boolean finished, long timestamp) {
		this.token = token;
		this.adId = adId;
		this.adType = adType;
		this.cnName = cnName;
		this.enName = enName;
		this.iconUrl = iconUrl;
		this.webUrl = webUrl;
		this.appUrl = appUrl;
		this.packageName = packageName;
		this.levelId = levelId;
		this.finished = finished;
		this.timestamp = timestamp;
	}
	public String getToken() {
		return token;
	}
	public void setAdId(int adId) {
		this.adId = adId;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	public int getAdId() {
		return adId;
	}
	public void setCnName(String cnName) {
		this.cnName = cnName;
	}
	public void setAdType(int adType) {
		this.adType = adType;
	}
	public int getAdType() {
		return adType;
	}
	public void setEnName(String enName) {
		this.enName = enName;
	}
	public String getCnName() {
		return cnName;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public String getEnName() {
		return enName;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public String getPackageName() {
		return packageName;
	}
	public String getLevelId() {
		return levelId;
	}
	public boolean isFinished() {
		return finished;
	}
	public long getTimestamp() {
		return timestamp;
	}
}
