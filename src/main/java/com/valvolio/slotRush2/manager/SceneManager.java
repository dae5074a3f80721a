/*
 * Process-wide coordinator for what the engine shows: it swaps BaseScene screens, overlays a menu
 * game on the current scene and runs the timed mission-banner sequence. switchScene and startScene
 * change scenes using sceneType. enterGame and exitScene bracket an overlay and share
 * transitionActive, resumePending and transitionLayer, so exitScene acts only after enterGame.
 * transitionTo starts the banner chain: showBanner, then DelayedSceneTask after 3000 ms, then
 * animateEntrance, whose listeners finish the sequence.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.HudPanelFactory;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.scene.BaseScene;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.LittleGameScene;
import com.valvolio.slotRush2.scene.LoadingScene;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;
import com.valvolio.slotRush2.achievement.Achievement;

import java.util.Date;
import java.util.Timer;

import org.andengine.b.a_2;
import org.andengine.c.c_2;

public class SceneManager {
	public BaseScene currentScene;
	public BaseScene nextScene;
	/**
	 * False until the first switchScene; that call installs the scene directly and does not record
	 * a sceneType.
	 */
	private boolean sceneInitialized;
	private org.andengine.c.d.e transitionLayer;
	/**
	 * Set by enterGame when engine.f().k() is true on entry. exitScene then leaves the camera's a
	 * value in place instead of clearing it to null.
	 */
	private boolean resumePending = false;
	public boolean transitionActive = false;
	public com.valvolio.slotRush2.menu.BaseScene currentGame;
	private static SceneManager instance;
	/**
	 * Starts at -1, which startScene treats as the loading scene and rewrites to 0.
	 */
	private int sceneType = -1;
	ResourceManager resources = ResourceManager.getInstance();

	private SceneManager() {
	}

	public static SceneManager getInstance() {
		if (instance == null) {
			instance = new SceneManager();
		}
		return instance;
	}

	/**
	 * The current task's banner is placed on the layer and its reward is submitted on a new thread
	 * at once; the next step is scheduled 3000 ms later.
	 */
	private void showBanner(final Achievement currentTask,
			final Achievement nextTask, org.andengine.c.d.e layer) {
		final ScaledSprite item = HudPanelFactory
				.createMissionBanner(currentTask);
		layer.b((c_2) item);
		Thread thread = new Thread(new SubmitTaskRunnable(this, currentTask));
		thread.start();
		Timer timer = new Timer();
		timer.schedule(new UpdateThreadTask(new DelayedSceneTask(this, nextTask, item, layer,
				currentTask)), new Date(System.currentTimeMillis() + 3000));
	}

	/**
	 * Builds two modifiers, one from item.r() to scaleWidth(215.5) and one from there to scaleX,
	 * and applies only the first to the item. The first modifier's listener waits 5000 ms after it
	 * ends, then hands the item and the second modifier to TimerCancelTask. The second modifier
	 * carries a DetachEntityListener.
	 */
	final void animateEntrance(final ScaledSprite item) {
		final org.andengine.c.a.k animationMove = new org.andengine.c.a.k(
				0.5f, item.r(), resources.scaleWidth(215.5f));
		animationMove.a(true);
		final org.andengine.c.a.k backToNormal = new org.andengine.c.a.k(
				0.5f, resources.scaleWidth(215.5f), resources.scaleX);
		backToNormal.a(true);
		backToNormal.a(new DetachEntityListener(this, item));
		final org.andengine.d.h.g deleteListener = new DelayedRemoveListener(
				this, item, backToNormal);
		animationMove.a(deleteListener);

		item.a(animationMove);
	}

	/**
	 * While an overlay game is active, the banner goes on that game instead of on the current
	 * scene.
	 */
	public void transitionTo(Achievement currentTask, Achievement nextTask) {
		org.andengine.c.d.e layer = transitionActive ? currentGame
				: currentScene;
		showBanner(currentTask, nextTask, layer);
	}

	/**
	 * Applies one modifier with duration argument 2 from item.s() to scaleHeight(130); with scaleY
	 * 1080 the end value is 195.
	 */
	public void slideIn(final ScaledSprite item) {
		item.a(new org.andengine.c.a.l(2, item
				.s(), resources.scaleHeight(130),
				org.andengine.d.h.a.c.a()));
	}

	/**
	 * Each new scene gets onEnter and then onPause before it becomes currentScene. After the first
	 * call, the outgoing scene also gets onResume and reload before the new scene is installed and
	 * type is recorded.
	 */
	public void switchScene(BaseScene newScene, int type) {
		a_2 engine = ResourceManager.getInstance().engine;
		if (!sceneInitialized) {
			engine.a(newScene);
			this.currentScene = newScene;
			this.currentScene.onEnter();
			this.currentScene.onPause();
			sceneInitialized = true;
		} else {
			this.nextScene = newScene;
			if (this.currentScene != null) {
				this.currentScene.onResume();
				this.currentScene.reload();
			}
			nextScene.onEnter();
			nextScene.onPause();
			engine.a(nextScene);
			sceneType = type;
			this.currentScene = nextScene;
		}
	}

	public void enterGame(com.valvolio.slotRush2.menu.BaseScene newGame, boolean oscillate,
			boolean stretchVertical, boolean stretchHorizontal) {
		a_2 engine = ResourceManager.getInstance().engine;
		// A fresh object goes into the camera's a slot only when engine.f().k() is false;
		// resumePending records which case applied, for exitScene.
		if (engine.f().k()) {
			resumePending = true;
		} else {
			resumePending = false;
			org.andengine.b.a.a.a savedScene = new org.andengine.b.a.a.a();
			engine.f().a(savedScene);
		}
		// With all three flags false, the one-argument call is used and transitionLayer is
		// untouched. Otherwise the flags go to both the camera's j() object and currentScene.a
		// together with transitionLayer.
		if (!oscillate && !stretchVertical && !stretchHorizontal) {
			engine.f().j().a(newGame);
		} else {
			engine.f().j().a(newGame, oscillate, stretchVertical, stretchHorizontal);
			engine.f().j().g(true);
			// Built once and reused by later games; exitScene compares against it.
			if (this.transitionLayer == null) {
				this.transitionLayer = new org.andengine.c.d.e();
				this.transitionLayer.b(false);
			}
			this.currentScene.a(this.transitionLayer, oscillate, stretchVertical,
					stretchHorizontal);
		}
		transitionActive = true;
		currentGame = newGame;
		newGame.setCamera(engine.f());
		newGame.show();
	}

	public void runOnEngine(Runnable task) {
		ResourceManager.getInstance().engine.a(task);
	}

	/**
	 * Rebuilds the scene type recorded by the last switchScene; types 1, 5 and any other value
	 * fall to the default.
	 */
	public void startScene() {
		BaseScene scene = null;
		switch (sceneType) {
		case 0:
			scene = new LoadingScene(0);
			break;
		case 2:
			scene = new LobbyScene(0);
			break;
		case 3:
			scene = new MainScene(0);
			break;
		case 4:
			scene = new GameScene(0);
			break;
		case 6:
			scene = new LittleGameScene(0);
			break;
		default:
			scene = new LoadingScene(0);
			sceneType = 0;
		}
		switchScene(scene, sceneType);
	}

	/**
	 * Does nothing unless enterGame ran. currentScene.M runs only when L() returns
	 * transitionLayer, and the camera's a value is cleared only when enterGame set it. Finally the
	 * game is marked finished.
	 */
	public void exitScene() {
		a_2 engine = ResourceManager.getInstance().engine;
		if (transitionActive) {
			if (engine.f().j() != null) {
				engine.f().j().M();
			}
			if (currentScene.K()) {
				if (currentScene.L() == transitionLayer) {
					currentScene.M();
				}
			}
			if (!resumePending) {
				engine.f().a((org.andengine.b.a.a.a) null);
			}
			transitionActive = false;
			currentGame.setFinished();
		}
	}
}
