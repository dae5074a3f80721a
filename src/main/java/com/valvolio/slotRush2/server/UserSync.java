/*
 * Holds the session's token, user id and last loaded profile, and runs each server exchange
 * through a task object. Seven of its public methods start a new thread for their task and join it
 * at once, so the caller blocks until the task ends. fetchFriendRank and fetchInvites instead call
 * the server directly on the caller's thread. Results reach the rest of the game through the
 * shared data store, PlayerData and the theme manager. The tasks read and write this object's
 * package-private fields.
 */
package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.ItemInfo;
import com.valvolio.slotRush2.model.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserSync {
	
	 /**
	  * Passed into each UserInfo that UserInfoTask builds.
	  */
	 String token ;
	 String userId ;
	 UserInfo userInfo ;
	 
	 DataStore dataStore ;
	 ResourceManager config ;
	 PlayerData  prefs;
	 ThemeManager themeManager;
	
	public UserSync(String token){
		dataStore = DataStore.getInstance() ;
		config = ResourceManager.getInstance() ;
		prefs = PlayerData.getInstance(config.activity)  ;
		themeManager = ThemeManager.getInstance() ;
		this.token = token ;
	}
	
	
	/**
	 * Requires userInfo to be set, as UserInfoTask does just before calling it. Item slots 3, 4
	 * and 5 receive the X2, X3 and X5 counts.
	 */
	final void saveUserInfo(){
		prefs.setCoins(userInfo.getCoins());
		prefs.setCredits(userInfo.getDiamond());
		prefs.setItemCount(3, userInfo.getPropsX2());
		prefs.setItemCount(4, userInfo.getPropsX3());
		prefs.setItemCount(5, userInfo.getPropsX5());
		prefs.setPoints(userInfo.getExperience());
	}
	
	
	/**
	 * Blocks until UserInfoTask finishes. If the wait is interrupted, the method returns early
	 * while the task thread keeps running.
	 */
	public void fetchUserInfo(){
		Thread loadThread = new Thread(new UserInfoTask(this)) ; 
		loadThread.start() ;
		try {
			loadThread.join() ;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	
	public void syncPlayer(String type){
		Thread sync = new Thread(new PlayerSyncTask(this,type)) ;
		sync.start() ;
		try {
			sync.join() ;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * On success LoginTask itself calls fetchUserInfo and loadLevels, so this call waits through
	 * the login and both of those loads.
	 */
	public void login(String fbId,ArrayList<String> friendIds,String userName){
		Thread sync = new Thread(new LoginTask(this,fbId,friendIds,userName)) ;
		sync.start() ;
		try {
			sync.join() ;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void syncCoins(String type,long score, boolean showedRewardDlg){
		Thread sync = new Thread(new CoinSyncTask(this,type,score, showedRewardDlg)) ;
		sync.start() ;
		try {
			sync.join() ;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void syncLevelProgress(long bonus){
		Thread sync = new Thread(new LevelProgressTask(this,bonus)) ;
		sync.start() ;
		try {
			sync.join() ;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void loadLevels(){
		Thread parseThread = new Thread(new LevelListTask(this)) ;
		parseThread.start(); 
		try {
			parseThread.join() ;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新好友排名
	 */
	public void fetchFriendRank(){
		try {
			JSONObject json = ApiClient.ranking(SlotMachineActivity.gameTag) ;
			// A null response or a non-200 status shows a failure toast and leaves the stored
			// rankings unchanged.
			if(json==null ||json.optInt("Status")!=200){
				config.showToastResource(R.string.sync_friends_rank_failure);
			}else{
				
				JSONArray array = json.getJSONArray("Friends") ;
						
				ArrayList friends = new ArrayList() ;
				for(int i=0;i<array.length();i++){
					JSONObject data = array.getJSONObject(i) ;
					String userId = data.optString("ID") ;
					String name =data.optString("Name");
					int currency = data.optInt("Currency");
					int experience = data.optInt("Experience");
					int giftCount = data.optInt("Gift");
					friends.add(new ItemInfo(userId, name, currency, experience, giftCount));
				}
				dataStore.put("friendRank", friends);
				
				// The friend list is stored before Ranking is read, so a missing Ranking object
				// keeps the new friend list next to the old rank values.
				JSONObject globalRanking = json.getJSONObject("Ranking") ;
				int globalRank = globalRanking.optInt("All"); 
				int friendRank = globalRanking.optInt("Friends"); 
				dataStore.put("myGlobalRank",Integer.valueOf(globalRank));
				dataStore.put("myFriendRank",Integer.valueOf(friendRank));
			}
		} catch (Exception e) {
	        e.printStackTrace() ;
		}
	}
	
	
	
	public void fetchMessages(){
		Thread refreshThread = new Thread(new MessageListTask(this)) ;
		refreshThread.start(); 
		try {
			refreshThread.join() ;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	
	public void fetchInvites(){
		try{
			JSONObject json = ApiClient.getInvitedInfo() ;
			if(json!=null ){
				if(json.getInt("Status")==200){
					int invites = json.getInt("Invited"); 
					int receivedCount = json.getInt("Received"); 
					
					dataStore.put("invited", Integer.valueOf(invites)) ;
					dataStore.put("received", Integer.valueOf(receivedCount)) ;
					
					// 根据邀请人数计算阈值
					int rewardTier = 0 ;
					// The tier is the highest of the thresholds 1, 5, 10, 15, 20 or 50 that does
					// not exceed invites. For example, 7 invites give tier 5, and 5 or more
					// received counts as the reward having been received. Zero or negative invites
					// keep tier 0.
					if (invites> 0 &&invites < 5){
						rewardTier = 1;
					}else if (5<= invites &&invites < 10){
						rewardTier = 5;
					}else if (10<= invites &&invites < 15){
						rewardTier = 10;
					}else if (15<= invites &&invites < 20){
						rewardTier = 15;
					}else if (20<= invites &&invites < 50){
						rewardTier = 20;
					}else if (50<= invites){
						rewardTier = 50;
					}
					// With tier 0 this is true for any received count of 0 or more.
					SlotMachineActivity.inviteRewardReceived = rewardTier<=receivedCount ;
				}
				
			}
		} catch (Exception e) {
            e.printStackTrace() ; 
		}
		
	}
}
