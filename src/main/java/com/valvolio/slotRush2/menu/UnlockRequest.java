package com.valvolio.slotRush2.menu;

import android.util.Log;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.manager.SceneManager;

import org.json.JSONObject;

class UnlockRequest implements Runnable{

	final UnlockButton button;

	UnlockRequest(UnlockButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		// Runs off the UI thread; the scene changes are handed to the update thread. A missing JSON
		// key throws and takes the catch path, which closes the dialog and shows a service error
		// toast.
		try{
			JSONObject response = ApiClient.unlockLevel(button.owner.gameContext2.getLevelInfo().getLevelName());		
			
			if(response != null && response.getInt("Status") == 200){

				// Theme levels deduct the locally known gem cost and set the matching asset pack
				// flag. Other levels deduct the "Diamond" amount the server reports.
				if(button.owner.gameContext2.getLevelInfo().isCompleted()){

					int cost = button.owner.gameContext2.getLevelInfo().getReels();
					if(button.owner.gameContext2.getLevelInfo().getLevelName().equals("assets_2")){
						button.owner.userData.hasAssetPack2 = true;
					}else if(button.owner.gameContext2.getLevelInfo().getLevelName().equals("assets_3")){
						button.owner.userData.hasAssetPack3 = true;
					}
					CreditDisplay.addBalance(-cost);
				}else{
					CreditDisplay.addBalance(- response.getInt("Diamond"));
				}						
				SceneManager.getInstance().runOnEngine(new UnlockDoneTask(button));
			}else if(response != null && response.getInt("Status") == 601){
				Log.e("TT", "end  ===============");
				SceneManager.getInstance().runOnEngine(new AdOfferTask(button.owner));
			}
		}catch(Exception e){
			SceneManager.getInstance().runOnEngine(new ExitSceneTask());
			UnlockScene.gameContext.showToastResource(R.string.serviceerror);
		}
	}
}
