/*
 * On click, dismisses the activity's loadingDialog and enters an InviteScene built with 1, 2, 0, 3
 * and the main scene, using the same enterGame flags as ConfirmClickListener.
 */
package com.valvolio.slotRush2.scene;

import android.view.View;

/**
 * 点击确定邀请好友玩游戏
 */
class LaunchClickListener implements View.OnClickListener {
	final MainScene owner;

	LaunchClickListener(MainScene owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View view) {
		this.owner.resources.activity.loadingDialog.dismiss();
		this.owner.sceneManager.enterGame(new com.valvolio.slotRush2.menu.invite.InviteScene(1, 2, 0, 3, this.owner), false, false, true);
	}
}
