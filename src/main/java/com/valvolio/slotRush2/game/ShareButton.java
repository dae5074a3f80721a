/*
 * Button whose onClick shares according to mode. Mode 0 shares through Email, mode 1 through
 * ShortMessage, and mode 2 plays a sound and saves a screenshot whose callback shares to Facebook;
 * other modes do nothing. share needs platform and shareParams set first, attaches a
 * ShareCallback, records mission progress and shows a toast.
 */
package com.valvolio.slotRush2.game;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;

import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.manager.SoundManager;

import java.io.File;
import java.util.UUID;

import org.andengine.opengl.c.d.d;

public class ShareButton extends PressableButton {

	private boolean imageOnly = false;

	/**
	 * ShareCallback reads this flag before each toast; nothing in this class changes it.
	 */
	boolean callbackEnabled = true;

	private String text = "";

	String imagePath = "";

	private SoundManager sounds = SoundManager
			.getInstance();

	ResourceManager resources = ResourceManager
			.getInstance();

	private int mode;

	private MissionManager statistics;

	public ShareButton(float x, float y, d res,
			boolean imageOnly, int mode) {

		super(x, y, res);

		this.mode = mode;
		text = "slot";

		statistics = MissionManager.getInstance();

		this.imageOnly = imageOnly;
	}

	final void share() {
		// Only ScreenshotCallback sets imagePath, so for modes 0 and 1 the attached path stays
		// empty.
		if (!imageOnly)
			shareParams.imagePath = imagePath;

		shareParams.text = text;
		platform.setPlatformActionListener(new ShareCallback(this));
		platform.share(shareParams);

		// Image-only buttons report progress key 6 and the others report 7.
		int progressKey = 6;
		if (!imageOnly)
			progressKey = 7;

		statistics.applyProgress(progressKey);
		resources.showToastResource(2131034267);
	}

	private void captureScreen() {
		String imgPath = org.andengine.d.b_2
				.a(resources.activity, "");
		File imgDir = new File(imgPath);
		if (!imgDir.exists())
			imgDir.mkdirs();
		org.andengine.c.h.a screenshot = new org.andengine.c.h.a();
		SceneManager.getInstance().currentScene.b(screenshot);
		// The file name is a random UUID inside a directory that is created if missing, so
		// repeated captures do not overwrite each other.
		screenshot.a((int) resources.scaleX,
				(int) resources.scaleY, imgPath + UUID.randomUUID() + ".png",
				new ScreenshotCallback(this));
	}

	Platform platform;

	Platform.ShareParams shareParams;

	@Override
	public void onClick() {
		switch (mode) {
		case 2:
			sounds.playSoundWithVolume(sounds.screenCutSound, 80.0F);
			captureScreen();
			break;
		case 0:
			platform = ShareSDK.getPlatform(resources.activity,
					Email.NAME);
			shareParams = new Email.ShareParams();
			share();
			break;
		case 1:
			platform = ShareSDK.getPlatform(resources.activity,
					ShortMessage.NAME);
			shareParams = new ShortMessage.ShareParams();
			share();
			break;
		default:
			break;
		}
	}

}
