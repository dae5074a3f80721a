/*
 * Fetches the player's full profile and works out whether the hourly bonus is ready and how long
 * remains. It then builds a UserInfo, copies its counters into PlayerData through saveUserInfo and
 * publishes it under userInfo.
 */
package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.model.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class UserInfoTask implements Runnable{
final UserSync owner ;
	
	UserInfoTask(UserSync sync) {
		this.owner = sync ;
	}

	public void run() {
		try {
			JSONObject json = ApiClient.myInfo("All") ;
			int status = json.optInt("Status") ;
			if(json!=null && status==200){
				
				String name= json.optString("Name");
				
				
				int coins = json.optInt("Currency");
				int experience = json.optInt("Experience");
				int diamond = json.optInt("Diamond");
				int propsX2 = json.optInt("PropsX2");
				int propsX3 = json.optInt("PropsX3");
				int propsX5 = json.optInt("PropsX5");
				int days = json.optInt("Days");
				int today = json.optInt("Today");
				int bought = json.optInt("Bought");
				int firstTrade = json.optInt("FirstTrade");
				
				JSONArray types = json.getJSONArray("RewardType") ;
				ArrayList<String> rewardTypes = new ArrayList<String>() ;
				for (int i = 0; i < types.length(); i++) {
					rewardTypes.add(types.optString(i)) ;
				}
				
				JSONArray rewards = json.getJSONArray("Reward") ;
				ArrayList<Integer> rewardList = new ArrayList<Integer>() ;
				for (int i = 0; i < rewards.length(); i++) {
					rewardList.add(rewards.optInt(i)) ;
				}
				
				long now = json.optLong("ServerNow") ;
				long lastTime = json.optLong("LastTime") ;
				
				// 距上次领取已满一小时
				if(now-lastTime>=3600000L){
					owner.prefs.setBonusReady(true);
					owner.prefs.setBonusCountdown(3600000L);
				} else {
					owner.prefs.setBonusReady(false);
					owner.prefs.setBonusCountdown(lastTime+3600000L-now);
				}
				// The user id comes from the stored preference rather than from the response, and
				// the token is the one this owner was created with.
				owner.userId = owner.prefs.getUserId() ;
				owner.userInfo = new UserInfo(name, owner.token, owner.userId, coins, diamond, experience, propsX2, propsX3, propsX5, days, rewardTypes, rewardList, today, bought, firstTrade) ;
				
				owner.saveUserInfo() ;
				owner.dataStore.put("userInfo",owner.userInfo);
			}
		} catch (Exception e) {
            e.printStackTrace() ; 
		}
	}
	
}
