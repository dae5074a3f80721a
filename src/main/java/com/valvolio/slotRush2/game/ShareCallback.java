/*
 * Share listener attached by ShareButton.share. Cancel and error show one toast and completion
 * shows another. Each toast appears only while the owner's callbackEnabled is true.
 */
package com.valvolio.slotRush2.game;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener {

	final ShareButton owner;

	ShareCallback(ShareButton owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (owner.callbackEnabled)
			owner.resources.showToastResource(2131034265);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		if (owner.callbackEnabled)
			owner.resources.showToastResource(2131034266);
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		if (owner.callbackEnabled)
			owner.resources.showToastResource(2131034265);
	}

}
