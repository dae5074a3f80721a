/*
 * Chains winSprite's two effects from GameScene.playWinAnimation. The b callback plays youWinSound
 * at 80 and calls winSprite.d(true). The a callback attaches the stored hideEffect to winSprite,
 * so the hide effect is added only once the show effect reports through a.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.manager.SoundManager;

import org.andengine.c.c_2;

/**
 * 判断赢金动画是否已经停止
 */
class WinTweenListener implements org.andengine.d.h.g {
	final GameScene owner;
	private final org.andengine.c.a.m hideEffect;

	WinTweenListener(GameScene owner, org.andengine.c.a.m hideEffect) {
		this.owner = owner;
	    this.hideEffect = hideEffect;
	}

	@Override
	public void a(org.andengine.d.h.e modifier, Object item) {
		this.applyTween(modifier, (c_2) item);
	}

	public void onTweenStarted(org.andengine.d.h.e<c_2> modifier, c_2 item) {
	    SoundManager.getInstance().playSoundWithVolume(SoundManager.getInstance().youWinSound, 80.0f);
	    this.owner.winSprite.d(true);
	}

	@Override
	public void b(org.andengine.d.h.e modifier, Object item) {
		this.onTweenStarted(modifier, (c_2) item);
	}

	public void applyTween(org.andengine.d.h.e<c_2> modifier, c_2 item) {
		this.owner.winSprite.a(this.hideEffect);
	}
}
