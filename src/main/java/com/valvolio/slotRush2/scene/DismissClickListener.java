/*
 * Any click dismisses the activity's loadingDialog, whichever view the listener is attached to.
 */
package com.valvolio.slotRush2.scene;

import android.view.View;

/**
 * 复用的Dissmiss 点击监听
 */
class DismissClickListener implements View.OnClickListener {
	final MainScene owner;

	DismissClickListener(MainScene owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View view) {
		this.owner.resources.activity.loadingDialog.dismiss();
	}
}
