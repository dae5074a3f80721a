/*
 * Shows an update screen. onCreateScene builds a background holding a frame and a panel, and the
 * panel holds a bar and a percentage text. onShow adds the background, then either installs an
 * update already reported ready or starts a background download to the update APK path, passing
 * this scene as the ProgressListener. setProgress and updateProgress redraw the bar and the text
 * for a given percent.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.game.ProgressListener;
import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

/**
 * 加载的弹出框
 */
public class ProgressScene extends BaseScene implements ProgressListener {
	private ScaledSprite background;
	private b_2 progressText;
	private ScaledSprite progressBar;
	private ScaledSprite panel;
	/**
	 * Set to scaleWidth(13) in the constructor. progressBar starts at x margin, and updateProgress
	 * subtracts two margins from panel.b_().
	 */
	private float margin = 0.0F;

	public ProgressScene(float sceneDelay) {
        super(sceneDelay);
        this.margin = this.resources.scaleWidth(13.0F);
    }

	// 更新进度
	private void updateProgress(int percent) {
		// The fill is (panel.b_() - 2·margin) × percent/100; with b_() 500 and margin 13, 50 gives
		// 237 and 100 gives 474. Both fields are null before onCreateScene, so calls made earlier
		// change nothing.
		if(this.progressBar != null) {
			this.progressBar.i((this.panel.b_() - this.margin * 2.0F) * ((float)percent / 100.0F));
		}

		if(this.progressText != null) {
			this.progressText.a(String.valueOf(percent) + "%");
			// The centring offset is recomputed after every text change, because a new string can
			// change progressText.b_().
			this.progressText.d((this.panel.b_() - this.progressText.b_()) / 2.0F);
		}

	}

	public void onCreateScene() {
		// 初始化背景
		this.background = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image_two.xml", 15), this.resources.getVertexBufferObjectManager());
		// 进度UI
		ScaledSprite frame = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image_two.xml", 15), this.resources.getVertexBufferObjectManager());
		frame.c((this.background.b_() - frame.b_()) / 2.0F, this.resources.scaleHeight(64.0F));
		// 框架
		this.panel = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image.xml", 65), this.resources.getVertexBufferObjectManager());
		// 进度条
		this.progressBar = new ScaledSprite(this.margin, 0.0F, this.resources.getTextureRegion("image.xml", 64), this.resources.getVertexBufferObjectManager());
		this.progressBar.e((this.panel.i() - this.progressBar.i()) / 2.0F);
		// 初始化进度字段
		this.progressText = new b_2(0.0F, 0.0F, this.resources.createFont(20.0F, false, null), "12345", this.resources.getVertexBufferObjectManager());
		this.progressText.c((this.panel.b_() - this.progressText.b_()) / 2.0F, (this.panel.i() - this.progressText.i()) / 2.0F);
		this.panel.b(this.progressBar);
		this.panel.b(this.progressText);
		this.panel.c((this.background.b_() - this.panel.b_()) / 2.0F, this.background.i() - this.panel.i() - this.resources.scaleHeight(100.0F));
		this.background.b(this.panel);
		this.background.b(frame);
	}

	public void setProgress(int percent) {
		this.updateProgress(percent);
	}

	public void onShow() {
		this.b((c_2) this.background);
		if(UpdateHelper.isUpdateReady(this.resources.activity)) {
			this.updateProgress(100);
			UpdateHelper.installApk(this.resources.activity, StoragePaths.getUpdateApkPath(this.resources.activity));
		}
		else {
			this.updateProgress(0);
			// profile.getUpdateUrl supplies the source. The same getUpdateApkPath is the install
			// path in the ready branch.
			UpdateHelper.downloadInBackground(this.resources.activity, this, this.profile.getUpdateUrl(), StoragePaths.getUpdateApkPath(this.resources.activity));
		}

	}

	public void onHide() {
	}

	public void onDispose() {
	}
}
