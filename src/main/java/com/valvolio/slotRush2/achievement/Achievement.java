/*
 * Base class for one mission. It holds the mission's level, points, name, description, reward and
 * unlocked flag, and offers empty hook methods that subclasses override to check their own
 * progress. When a subclass finds its goal met, it calls unlock. unlock saves the status through
 * the mission store, takes a new points value from the mission tracker and hands itself to the
 * scene manager's transition, adding the tracker's last mission when completion reaches 100.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.database.MissionDao;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.model.Reward;

import java.util.ArrayList;

public abstract class Achievement {
  protected boolean unlocked = false;
  /**
   * These fields are filled from singletons each time an instance is built, so ResourceManager's
   * activity, SceneManager and MissionManager must be ready before any achievement is constructed.
   */
  protected PlayerData settings = PlayerData.getInstance(ResourceManager.getInstance().activity);
  protected SceneManager notifier = SceneManager.getInstance();
  private MissionManager tracker = MissionManager.getInstance();
  protected Reward reward;
  protected String name;
  protected String description;
  protected int points;
  protected int level;
  private MissionDao store;
  
  public Achievement(int level, int points, String name, String description, Reward reward, boolean unlocked) {
    this.level = level;
    this.points = points;
    this.name = name;
    this.description = description;
    this.reward = reward;
    this.unlocked = unlocked;
    // Each achievement opens its own MissionDao on the activity.
    this.store = new MissionDao(ResourceManager.getInstance().activity);
  }
  
  public void onStart() {}
  
  public void onEvent(int data) {}
  
  public void onUpdate() {}
  
  public void onEventEnd(int data) {}
  
  public void onSpin() {}
  
  public void onLevelUp() {}
  
  public void onBalanceChanged() {}
  
  public void onSpinCount() {}
  
  public boolean isUnlocked() {
    return unlocked;
  }
  
  public int getPoints() {
    return points;
  }
  
  public int getLevel() {
    return level;
  }
  
  public Reward getReward() {
    return reward;
  }
  
  public String getName() {
    return name;
  }
  
  public String getDescription() {
    return description;
  }
  
  /**
   * The status is saved under this achievement's level. points is then replaced by what the
   * tracker returns for the unlocked status and level, which drops the value given to the
   * constructor.
   */
  public void unlock() {
    unlocked = true;
    store.updateStatus(level, unlocked);
    points = tracker.getMissionTypeId(unlocked, level);
    
    // When all missions are done, the last one is unlocked as well
    if (tracker.getCompletionPercent() >= 100) {
      ArrayList<Achievement> missions = tracker.getMissions();
      // The last entry of the tracker's list is taken, so the list must hold at least one mission
      // here; if that entry is this achievement, it is simply stored a second time.
      Achievement lastMission = missions.get(missions.size() - 1);
      lastMission.unlocked = true;
      lastMission.points = tracker.getMissionTypeId(lastMission.isUnlocked(), lastMission.getLevel());
      store.updateStatus(lastMission.getLevel(), lastMission.isUnlocked());
      notifier.transitionTo(this, lastMission);        
    }else{
      // Below 100 percent completion, the transition gets null in place of a last mission.
      notifier.transitionTo(this, null);
    }
    
  }
}
