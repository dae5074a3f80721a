/*
 * Tap button that starts a level run. When MissionManager has missions, it clears the player's
 * badge once and enters a new LevelScene; otherwise it shows a toast.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;

import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class ConfirmButton extends TouchButton {
	private final ScaledSprite badge; 
	private final PlayerData userData;
	ConfirmButton(float pX, float pY, d pTextureRegion, d pTextureRegionTap,
			e vbo,ScaledSprite badge,PlayerData userData) {
		super(pX, pY, pTextureRegion, pTextureRegionTap, vbo);
		this.badge = badge; 
		this.userData = userData; 
	}

	@Override
	public void onTap() {
		MissionManager mm = MissionManager.getInstance();
		// When the mission list is empty, LevelScene is never opened and the nocarsmeg string is
		// shown instead.
		if(mm.getMissions().size()>0){
			// The badge flag is cleared and c(badge) is called only when badge.p()
			// is this button, so repeated taps do not repeat it.
			if(badge.p() == this){
				userData.setShowBadge(false);
				c(badge);
			}
			// This runs on every tap that has missions, whether or not the badge step above ran.
			LevelScene.sceneNavigator.enterGame(new LevelScene(),false,true,true);
		}else{
			
			ResourceManager.getInstance().showToastResource(R.string.nocarsmeg);		
		}
		
	}
	
	
	
}
