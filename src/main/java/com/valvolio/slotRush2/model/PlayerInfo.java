package com.valvolio.slotRush2.model;

/**
 * Mutable holder for one player's profile. City has no setter, so only the constructor sets it.
 */
public class PlayerInfo {

	private String title;

	private int level;

	private int score;

	private String avatar;

	private String country;

	private String region;

	private String city;

	private String phone;

	private String address;

	private String note;

	private boolean active;

	/**
	 * Stored as a long and returned unchanged; this class does no time conversion.
	 */
	private long timestamp;
	public PlayerInfo(String title, int level, int score, String avatar,  String country, 
			String region, String city, String phone, String address, String note, boolean active, long timestamp) {
		this.title = title;
		this.level = level;
		this.score = score;
		this.avatar = avatar;
		this.country = country;
		this.region = region;
		this.city = city;
		this.phone = phone;
		this.address = address;
		this.note = note;
		this.active = active;
		this.timestamp = timestamp;
	}
	public String getTitle() {
		return title;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public int getLevel() {
		return level;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getScore() {
		return score;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getCountry() {
		return country;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getRegion() {
		return region;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getPhone() {
		return phone;
	}
	public String getAddress() {
		return address;
	}
	public String getNote() {
		return note;
	}
	public boolean isActive() {
		return active;
	}
	public long getTimestamp() {
		return timestamp;
	}
}
