/*
 * Loads shop data on its own thread through three server calls run in order. First come the coin
 * packages, stored in the data store as shopCoinGroup. Then come the gold-to-diamond rate and the
 * diamond prices of the X2, X3 and X5 items, both kept in PlayerData. Each step catches its own
 * exceptions, so a failure in one does not stop the others.
 */
package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.GameConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public  class ShopLoader  extends Thread {
	
	/**
	 * Replaced with a new list on each successful load, so entries from a previous run are not
	 * kept.
	 */
	private  ArrayList<GameConfig> shopGroups  ;
	
	private ResourceManager config = ResourceManager.getInstance() ;
	private PlayerData prefs    =PlayerData.getInstance(config.activity);
	private DataStore dataStore =DataStore.getInstance() ;
	

	
	private void loadShopGroups() {
				try {
					JSONObject json =ApiClient.store() ;
					if(json!=null && json.optInt("Status")==200){
						JSONArray array = json.getJSONArray("Data") ;
						shopGroups = new ArrayList<GameConfig>(); 
						for(int i=0;i<array.length();i++){
							JSONObject data = array.getJSONObject(i) ;
							String ident = data.optString("ID") ;
							float price =(float)data.optDouble("Price");
							int golds = data.optInt("Gold");
							int dimonds =data.optInt("Free");
							String desc =data.optString("Type");
							
							// The constructor takes id, price, diamonds, description and gold in
							// that order. The diamond count comes from the Free field and the
							// description from Type.
							GameConfig group = new GameConfig(ident, price, dimonds, desc, golds) ;
							shopGroups.add(group);
							dataStore.put("shopCoinGroup",shopGroups);
						}
					}
				}catch (Exception e) {
		           e.printStackTrace() ; 
				}
	}
	
	
	private void loadGoldRate(){
		try {
			JSONObject json =ApiClient.exchangeInfo() ;
			if(json!=null  && json.getInt("Status")==200){
				int diamond2Gold =json.getInt("Gold2Diamond");
				prefs.setGoldToDiamondRate(diamond2Gold);
			}
		}catch (Exception e) {
			// Any failure, including a missing field, stores the fixed rate 70000. A non-200
			// status leaves the stored rate unchanged.
			prefs.setGoldToDiamondRate(70000);
			e.printStackTrace() ;
		}
	}
	
	/**
	 * Makes its own exchangeInfo call, separate from loadGoldRate. A failure or a non-200 status
	 * here leaves all three prices as they were stored.
	 */
	private void loadDiamondPackages(){
		try {
			JSONObject json =ApiClient.exchangeInfo() ;
			if(json!=null && json.getInt("Status")==200){
				int diamond2X2 =json.getInt("Diamond2X2");
				int diamond2X3 =json.getInt("Diamond2X3");
				int diamond2X5  =json.getInt("Diamond2X5");
				prefs.setDiamondX2Price(diamond2X2);
				prefs.setDiamondX3Price(diamond2X3);
				prefs.setDiamondX5Price(diamond2X5);
			}
		}catch (Exception e) {
			e.printStackTrace() ;
		}
	}
	
	
	@Override
	public void run() { 
		loadShopGroups() ;		
		loadGoldRate();
		loadDiamondPackages();
		super.run();
	}
}
