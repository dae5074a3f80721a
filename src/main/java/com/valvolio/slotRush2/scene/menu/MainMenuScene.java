/*
 * A PressableButton whose click calls FacebookSession().login(false) and then
 * setInputLocked(true). The lock is set after login returns, and nothing here clears it.
 */
package com.valvolio.slotRush2.scene.menu;

import com.valvolio.slotRush2.facebook.FacebookSession;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.scene.BaseScene;

import org.andengine.opengl.c.d.d;

public class MainMenuScene extends PressableButton {

	public MainMenuScene(float pX, float pY, d pTextureRegion, ScaledSprite pSprite, BaseScene pScene) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	public void onClick() {
		new FacebookSession().login(false);  
		
		setInputLocked(true);
	}

	}
