package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.Timer;

import org.andengine.c.c_2;

/**
 * 加载页
 */
public class LoadingScene extends BaseScene {

	private ScaledSprite background;
	private Timer timer;

	public LoadingScene(float sceneDelay) {
		super(sceneDelay);
	}



	@Override
	public void onCreateScene() {
	}

	/**
	 * The layout is built on each show rather than in onCreateScene, so every show reloads
	 * image_two.xml and starts a new polling timer.
	 */
	public void onShow() {
		this.buildLayout();
	}

	private void buildLayout() {
		// 加载引导页
		this.resources.loadTexturePack("image_two.xml");
		// 初始化背景
		this.background = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image_two.xml", 15), this
				.resources.getVertexBufferObjectManager());
		// 初始化title
		ScaledSprite title = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image_two.xml", 16), this
				.resources.getVertexBufferObjectManager());
		title.c((this.resources.scaleX - title.b_()) / 2.0F, this.resources.scaleHeight(200.0F));
		// 初始化内容
		ScaledSprite content = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image_two.xml", 17), this
				.resources.getVertexBufferObjectManager());
		content.c((this.resources.scaleX - content.b_()) / 2.0F, this.resources.scaleHeight(240.0F));
		this.b((c_2) this.background);
		this.background.b(title);
		this.background.b(content);
		this.timer = new Timer();
		// 延迟6000毫秒后，每间隔100毫秒检查一次是否可以跳转
		this.timer.schedule(new PollTask(this, this.timer), 6000L, 100L);
	}

	// 跳转页
	void navigateWhenReady(Timer timer) {
		// Navigation waits for the country that the server sync stores: start mode 1 goes to the
		// slot scene and mode 0 to the lobby. Any other mode or no country keeps the timer polling
		// every 100 ms.
		if (!this.profile.getCountry().equals("")&&this.profile.getStartMode()==1) {
			timer.cancel();
			this.sceneManager.switchScene(new SlotScene(0.0F), 1);
		}else if(!this.profile.getCountry().equals("")&&this.profile.getStartMode()==0) {
			timer.cancel();
			this.sceneManager.switchScene(new LobbyScene(0.0F), 2);
		}
	}

	@Override
	public void onHide() {
		// onShow starts a new polling timer when the scene shows again
		this.timer.cancel();
	}

	@Override
	public void onDispose() {
	}
}
