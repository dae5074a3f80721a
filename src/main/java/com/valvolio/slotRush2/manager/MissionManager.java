/*
 * Keeps the player's daily missions as a list of Achievement objects rebuilt from rows in a
 * MissionDao, and passes game events on to each of them. loadMissions replaces the stored rows
 * from a server JSON object and adds one extra reward row. reloadMissions then turns each row into
 * an Achievement through createMission and calls onStart on each one. The notify, apply and update
 * methods each forward one event to every non-null mission, and getCompletionPercent reads their
 * unlocked state. getMissions rebuilds the list lazily when it is empty.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.achievement.Achievement;
import com.valvolio.slotRush2.achievement.BalanceAchievement;
import com.valvolio.slotRush2.achievement.BasicAchievement;
import com.valvolio.slotRush2.achievement.BetAchievement;
import com.valvolio.slotRush2.achievement.ComboAchievement;
import com.valvolio.slotRush2.achievement.JackpotAchievement;
import com.valvolio.slotRush2.achievement.LevelAchievement;
import com.valvolio.slotRush2.achievement.LineAchievement;
import com.valvolio.slotRush2.achievement.SpinCountAchievement;
import com.valvolio.slotRush2.achievement.WinAchievement;
import com.valvolio.slotRush2.database.MissionDao;
import com.valvolio.slotRush2.model.MissionData;
import com.valvolio.slotRush2.model.Reward;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionManager
{
    /**
     * Stays null until the first getInstance call.
     */
    private static MissionManager instance;
    private ResourceManager context;
    /**
     * Filled only by reloadMissions. It may hold null entries for type codes that createMission
     * has no case for, and every loop below skips those.
     */
    private ArrayList<Achievement> missions;
    private MissionDao database;
    
    /**
     * Builds the DAO from the activity that ResourceManager holds at the first getInstance call.
     * The list starts empty, so events sent before any load reach no mission.
     */
    private MissionManager()
    {
        super();
        this.context = ResourceManager.getInstance();
        this.missions = new ArrayList<Achievement>();
        this.database = new MissionDao(this.context.activity);
    }
    
    /**
     * Maps the stored type code to an Achievement subclass. Most subclasses take the row's param
     * as their target, but every LineAchievement case ignores param and passes a fixed constant
     * instead: type 6 builds a LineAchievement with 2, and type 7 with 1. A type code with no case
     * leaves achievement null, and that null is returned and added to the list.
     */
    private Achievement createMission(final int missionTypeID, final MissionData missionData) {
        Achievement achievement = null;
        final Reward reward = this.createReward(missionData);
        final boolean unlocked = missionData.isUnlocked();
        switch (missionData.getType()) {
            // Type -1 takes no param at all.
            case -1: {
                achievement = new BasicAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), reward, unlocked);
                break;
            }
            case 0: {
                achievement = new BalanceAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), missionData.getParam(), reward, unlocked);
                break;
            }
            case 1: {
                achievement = new JackpotAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), missionData.getParam(), reward, unlocked);
                break;
            }
            case 2: {
                achievement = new LevelAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), missionData.getParam(), reward, unlocked);
                break;
            }
            case 3: {
                achievement = new WinAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), missionData.getParam(), reward, unlocked);
                break;
            }
            case 4: {
                achievement = new BetAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), missionData.getParam(), reward, unlocked);
                break;
            }
            case 5: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 0, reward, unlocked);
                break;
            }
            case 6: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 2, reward, unlocked);
                break;
            }
            case 7: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 1, reward, unlocked);
                break;
            }
            case 8: {
                achievement = new SpinCountAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), missionData.getParam(), reward, unlocked);
                break;
            }
            case 9: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 3, reward, unlocked);
                break;
            }
            case 10: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 4, reward, unlocked);
                break;
            }
            case 11: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 5, reward, unlocked);
                break;
            }
            case 12: {
                achievement = new ComboAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), missionData.getParam(), reward, unlocked);
                break;
            }
            case 13: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 6, reward, unlocked);
                break;
            }
            case 14: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 7, reward, unlocked);
                break;
            }
            case 15: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 8, reward, unlocked);
                break;
            }
            case 16: {
                achievement = new LineAchievement(missionData.getId(), missionTypeID, missionData.getTitle(), missionData.getContent(), 9, reward, unlocked);
                break;
            }
        }
        return achievement;
    }
    
    /**
     * Later calls return the same object, so the mission list and DAO are shared by every caller.
     */
    public static MissionManager getInstance() {
        if (MissionManager.instance == null) {
            MissionManager.instance = new MissionManager();
        }
        return MissionManager.instance;
    }
    
    /**
     * Combines the fields the caller already read from the mission entry (id, index, title,
     * content and param) with the reward fields read here from jsonObject. A missing key throws
     * JSONException, which loadMissions catches. New rows always start with unlocked set to false.
     */
    private MissionData parseMission(final int id, final int index, final String title, final String content, final int param, final JSONObject jsonObject) throws JSONException {
        final int key = jsonObject.getInt("ID");
        final int type = jsonObject.getInt("Type");
        final int gold = jsonObject.getInt("GoldNum");
        final int experience = jsonObject.getInt("Experience");
        final int props = jsonObject.getInt("PropsNum");
        return new MissionData(id, index, title, content, param, key, type, gold, experience, props, false);
    }
    
    /**
     * The reward takes gold, experience, props and the reward type from the row; the remaining
     * arguments are fixed values.
     */
    private Reward createReward(final MissionData missionData) {
        return new Reward(missionData.getGold(), missionData.getExperience(), missionData.getProps(), 0, 11, 0, missionData.getRewardType(), 0, 0, 0);
    }
    
    /**
     * Calls onStart on every non-null mission and, when clear is true, empties the list
     * afterwards. reloadMissions calls it twice. The first call passes true, so the old missions
     * get onStart and are then dropped. The second passes false, so the freshly built missions get
     * onStart and stay.
     */
    private void releaseMissions(final boolean clear) {
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement mission : this.missions) {
                if (mission != null) {
                    mission.onStart();
                }
            }
        }
        if (clear) {
            this.missions.clear();
        }
    }
    
    /**
     * The list follows the order in which loadAll returns rows. Each row's type id comes from
     * getMissionTypeId, using the row's unlocked flag and id.
     */
    private void reloadMissions() {
        this.releaseMissions(true);
        for (final MissionData data : this.database.loadAll()) {
            final int missionTypeID = this.getMissionTypeId(data.isUnlocked(), data.getId());
            final Achievement achievement = this.createMission(missionTypeID, data);
            this.missions.add(achievement);
        }
        this.releaseMissions(false);
    }
    
    /**
     * Only ids 0 to 3 get a real type id: 36 when unlocked, 37 otherwise. Every other id returns
     * -1, including the -1 id of the extra reward row.
     */
    public int getMissionTypeId(final boolean unlocked, final int id) {
        if (unlocked) {
            switch (id) {
                default: {
                    return -1;
                }
                case 0: {
                    return 36;
                }
                case 1: {
                    return 36;
                }
                case 2: {
                    return 36;
                }
                case 3: {
                    return 36;
                }
            }
        }
        else {
            switch (id) {
                default: {
                    return -1;
                }
                case 0: {
                    return 37;
                }
                case 1: {
                    return 37;
                }
                case 2: {
                    return 37;
                }
                case 3: {
                    return 37;
                }
            }
        }
    }
    
    /**
     * Forwards value to onEventEnd on each non-null mission, and does nothing when the list is
     * empty.
     */
    public void applyProgress(final int value) {
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement mission : this.missions) {
                if (mission != null) {
                    mission.onEventEnd(value);
                }
            }
        }
    }
    
    /**
     * Empties the list and wipes the DAO before parsing. If parsing then fails, the rows inserted
     * before the failure stay stored, and the list stays empty until getMissions reloads it. Each
     * DailyMission entry is stored with its position in the array as its index.
     */
    public void loadMissions(final JSONObject jsonObject) {
        this.releaseMissions(true);
        this.database.clear();
        try {
            final JSONArray jsonArray = jsonObject.getJSONArray("DailyMission");
            int i = 0;
            while (true) {
                if (i >= jsonArray.length()) {
                    // Only after every DailyMission entry is stored does the ExtraReward object
                    // become one more row, with id -1, index 3, param 0 and localized title and
                    // content. Only then is the list rebuilt.
                    final JSONObject extraRewardJson = jsonObject.getJSONObject("ExtraReward");
                    final MissionData extraMission = this.parseMission(-1, 3, this.context.getString(R.string.basic_mission_title), this.context.getString(R.string.basic_mission_content), 0, extraRewardJson);
                    this.database.insert(extraMission);
                    this.reloadMissions();
                    return;
                }
                final JSONObject missionJson = jsonArray.getJSONObject(i);
                final String title = missionJson.getString("Title");
                final String content = missionJson.getString("Content");
                final int param = missionJson.getInt("Param");
                final JSONObject rewardJson = missionJson.getJSONObject("Reward");
                final int missionId = missionJson.getInt("ID");
                final MissionData mission = this.parseMission(missionId, i, title, content, param, rewardJson);
                this.database.insert(mission);
                ++i;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Counts the non-null missions whose level is not 3 and that are unlocked, then divides by one
     * less than the list size. For example, five missions with two counted give 2 / 4 * 100 = 50.
     */
    public int getCompletionPercent() {
        float completed = 0.0f;
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement achievement : this.missions) {
                if (achievement != null && achievement.getLevel() != 3) {
                    if (!achievement.isUnlocked()) {
                        continue;
                    }
                    ++completed;
                }
            }
        }
        // The division is done in float and truncated by the int cast, so 1 of 3 gives 33.
        return (int)(completed / (this.missions.size() - 1) * 100.0f);
    }
    
    /**
     * Same loop as applyProgress, but it calls onEvent instead of onEventEnd.
     */
    public void applyBonus(final int value) {
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement mission : this.missions) {
                if (mission != null) {
                    mission.onEvent(value);
                }
            }
        }
    }
    
    /**
     * Reloads from the DAO whenever the list is empty, such as after a process start. It returns
     * the field itself, so any change the caller makes to the list affects which missions receive
     * events.
     */
    public ArrayList<Achievement> getMissions() {
        if (this.missions.size() == 0) {
            this.reloadMissions();
        }
        return this.missions;
    }
    
    /**
     * notifySpinCount, notifySpin, updateMissions, notifyLevelUp and notifyBalanceChanged each
     * pass one event to every non-null mission, and none of them does anything on an empty list.
     */
    public void notifySpinCount() {
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement mission : this.missions) {
                if (mission != null) {
                    mission.onSpinCount();
                }
            }
        }
    }
    
    public void notifySpin() {
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement mission : this.missions) {
                if (mission != null) {
                    mission.onSpin();
                }
            }
        }
    }
    
    public void updateMissions() {
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement mission : this.missions) {
                if (mission != null) {
                    mission.onUpdate();
                }
            }
        }
    }
    
    public void notifyLevelUp() {
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement mission : this.missions) {
                if (mission != null) {
                    mission.onLevelUp();
                }
            }
        }
    }
    
    public void notifyBalanceChanged() {
        if (this.missions != null && this.missions.size() > 0) {
            for (final Achievement mission : this.missions) {
                if (mission != null) {
                    mission.onBalanceChanged();
                }
            }
        }
    }
}
