/*
 * Tap button that opens a new RankingScene through RankingScene.sceneNavigator with the flags
 * false, false, true; RankingScene.createRankingButton makes and registers it.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.TouchButton;

import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class NewRankingButton extends TouchButton{

	NewRankingButton(float pX, float pY, d pTextureRegion,
			d pTextureRegionTap, e vbo) {
		super(pX, pY, pTextureRegion, pTextureRegionTap, vbo);
	}
	@Override
	public void onTap() {
		RankingScene.sceneNavigator.enterGame(new RankingScene(), false, false, true);
	}
	

}
