/*
 * Button that takes the unlock button's place after a 601 answer. A click locks its input, leaves
 * the current scene through SceneManager, and opens ShopScene(5) via sceneNavigator.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.shop.ShopScene;

import org.andengine.opengl.c.d.d;

class WatchAdButton extends PressableButton {

	final UnlockScene owner;
	WatchAdButton(UnlockScene scene, float pX, float pY, d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		owner = scene;
	}

	@Override
	public void onClick() {
		setInputLocked(true);
		SceneManager.getInstance().exitScene();
		UnlockScene.sceneNavigator.enterGame(new ShopScene(5),false,true,true);
	}		
}
