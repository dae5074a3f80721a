/*
 * Holds one mission's values, all fixed by the constructor; each getter returns its field
 * unchanged, so callers see exactly what the row supplied.
 */
package com.valvolio.slotRush2.model;

/**
 * One daily_mission row. The id is the row's _mission_index, the type its mission_id (the kind of
 * mission, -1 for the extra reward), and the unlocked flag its mission_status.
 */
public class MissionData {

	private int missionId;

	private int missionIndex;

	private String title;

	private String content;

	private int param;

	private int rewardId;

	private int rewardType;

	private int gold;

	private int experience;

	private int props;

	private boolean status;
	/**
	 * The first two arguments are easy to swap: missionId comes first but is returned by getType,
	 * while missionIndex, passed second, is returned by getId.
	 */
	public MissionData(int missionId, int missionIndex, String title, String content, int param, int rewardId, int rewardType,
			int gold, int experience, int props, boolean status) {
		this.missionId = missionId;
		this.missionIndex = missionIndex;
		this.title = title;
		this.content = content;
		this.param = param;
		this.rewardId = rewardId;
		this.rewardType = rewardType;
		this.gold = gold;
		this.experience = experience;
		this.props = props;
		this.status = status;
	}
	/**
	 * Because this returns missionIndex rather than missionId, two rows of the same mission kind
	 * still give different ids when their indexes differ.
	 */
	public int getId() {
		return missionIndex;
	}
	public int getType() {
		return missionId;
	}
	public boolean isUnlocked() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public int getParam() {
		return param;
	}
	public int getRewardId() {
		return rewardId;
	}
	public int getRewardType() {
		return rewardType;
	}
	public int getGold() {
		return gold;
	}
	public int getExperience() {
		return experience;
	}
	public int getProps() {
		return props;
	}
}
