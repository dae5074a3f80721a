package com.valvolio.slotRush2.game;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;

import org.andengine.c.h.b;

class ScreenshotCallback implements b {

	final ShareButton owner;

	ScreenshotCallback(ShareButton owner) {
		this.owner = owner;
	}

	@Override
	public void a(String pFilePath) {
		// share to facebook only
		owner.imagePath = pFilePath;
		// platform and shareParams are set before share, which reads both.
		owner.platform = ShareSDK.getPlatform(owner.resources.activity,
				"Facebook");
		owner.shareParams = new Facebook.ShareParams();
		owner.share();
	}

	@Override
	public void a(String pFilePath, Exception pException) {
		// A failed capture only shows a toast; nothing is shared.
		owner.resources.showToastResource(2131034260);
	}
}
