package com.valvolio.slotRush2.scene;

import android.view.View;

import com.valvolio.slotRush2.social.GiftGameScene;

/**
 * 点击领取礼物
 */
class ConfirmClickListener implements View.OnClickListener {
	final MainScene owner;
	/**
	 * Keeps the main scene so a click can close its dialog and open the gift scene through its
	 * scene manager.
	 */
	ConfirmClickListener(MainScene owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View view) {
		// The dialog is closed first, then the gift game opens as a child scene.
		this.owner.resources.activity.loadingDialog.dismiss();
	    this.owner.sceneManager.enterGame(new GiftGameScene(), false, false, true);
	}
}
