/*
 * Fetches the level list and unlock data from the server and passes both arrays to the theme
 * manager. A null response or a non-200 status leaves the themes untouched.
 */
package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

class LevelListTask implements Runnable{
	final UserSync owner  ;

	LevelListTask(UserSync sync) {
		this.owner = sync;
	}
	
	@Override
	public void run() {
		try{
			try {
				JSONObject json = ApiClient.getLevelList() ;
				if(json!=null && json.getInt("Status")==200){
					
					JSONArray array = json.getJSONArray("LevelList") ;
					JSONArray milestoneArr = json.getJSONArray("Unlock") ;
					synchronized (this) {
						owner.themeManager.updateThemes(array,milestoneArr);
					}
				}
			} catch (Exception e) {
				e.printStackTrace() ;
			}
		} catch (Exception e) {
            e.printStackTrace() ; 
		}
	}
}
