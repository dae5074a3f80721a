package com.valvolio.slotRush2.server;

import android.content.Context;

import com.valvolio.slotRush2.api.StoragePaths;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps the local level-ad and banner records in step with the server; ads collects the banner
 * entries published during a sync.
 */
public class AdManager {
	com.valvolio.slotRush2.database.FreeRewardDao cache  ;
	com.valvolio.slotRush2.model.DataStore dataSource ;
	ArrayList<com.valvolio.slotRush2.model.PlayerInfo> ads ; 
	public AdManager(Context context) {
		cache = new com.valvolio.slotRush2.database.FreeRewardDao(context) ;
		dataSource = com.valvolio.slotRush2.model.DataStore.getInstance() ;
		ads = new ArrayList<com.valvolio.slotRush2.model.PlayerInfo>() ;
	}
	
	/**
	 * Returns the first entry whose ad id equals the server ID and whose ad type equals adType
	 * (1 level ad, 0 banner), or null when nothing matches, including for an empty list.
	 */
	final com.valvolio.slotRush2.model.PlayerInfo findAd(ArrayList<com.valvolio.slotRush2.model.PlayerInfo> ads ,int adId,int adType){
		com.valvolio.slotRush2.model.PlayerInfo ad  = null  ;
		for(int i=0;i<ads.size();i++){
			ad = ads.get(i) ;
			if(ad.getAdId()==adId && ad.getAdType()==adType){
				break ;
			}
			ad = null ;
		}
		return ad ;
	}
	
	void removeAd(com.valvolio.slotRush2.model.PlayerInfo ad){
		// The icon file is keyed by the record's token, the one its icon was saved under.
		new File(StoragePaths.getFreeGameIconPath(ad.getToken())).delete();
		cache.delete(ad) ;
	}
	
	
	
	private void deleteDirectory(String filePath) {
		File folder = new File(filePath);
		if (folder.exists()) {
			File[] files = folder.listFiles();
			for (int i = 0 ; i < files.length; i++) {
				File f = files[i];
				if (f.isFile()) {
					f.delete();
				} else {
					deleteDirectory(f.getPath());
				}
			}
			folder.delete();
		}
	}
	
	
	/**
	 * 服务器数据库和本地数据库对比，更新banner和免费游戏信息
	 */
	public void   refreshAds(){
		// Runs on a new thread and returns at once; the caller does not wait for the sync.
		new Thread(new AdSyncTask(this)).start() ;
	}
	
}
