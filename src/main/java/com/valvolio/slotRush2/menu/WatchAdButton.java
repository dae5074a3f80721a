package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.menu.shop.ShopScene;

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
		SceneManager.getInstance().closeCurrentScene();
		UnlockScene.sceneNavigator.setScene(new ShopScene(5),false,true,true);
	}		
}
