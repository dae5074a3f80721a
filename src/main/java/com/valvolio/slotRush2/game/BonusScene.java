/*
 * A pressable button that, when clicked while not pending, does one of two things. In manual mode
 * it stops the board's spin and launches a fixed curved path of icons. In auto-spin mode it puts
 * its region back on the spin button, clears auto-spin and free spins, and queues BonusRunnable on
 * the update thread. startBonus shows a SplashScene only once until resetBonus clears the fired
 * flag. The path animation runs on a java.util.Timer whose task is wrapped in UpdateThreadTask,
 * and PathTimerTask cancels that timer itself.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.UpdateThreadTask;
import com.valvolio.slotRush2.scene.GameScene;

import java.util.Timer;

import org.andengine.opengl.c.d.d;

public class BonusScene extends PressableButton {

	/**
	 * While true, onClick ignores clicks; setPending also locks the button's input to the same
	 * value.
	 */
	private boolean pending = false;

 
	ResourceManager resources = ResourceManager.getInstance();

	 

	public PressableButton nextScene;

	SlotBoard slotBoard;

	/**
	 * Set by startBonus so later calls show no further SplashScene until resetBonus clears it.
	 */
	private boolean fired = false;

	private d background;

	GameScene game;

	public BonusScene(float aPositionX, float aPositionY, SlotBoard controller, GameScene gameScene, String atlasFile,
			d spriteRegion) {
		super(aPositionX,aPositionY, spriteRegion);
		this.slotBoard = controller;
		this.background = spriteRegion;
		this.game = gameScene;
	}

	public void onClick() {

		if (!pending) {
			 
			if (!game.reelGroup.autoSpin) {
				// manual mode
				slotBoard.stopSpin(true);

				startDefaultPath(0, 0);

			} else {

				game.spinButton.setTextureRegion(background);
				game.reelGroup.autoSpin = false;
				game.reelGroup.freeSpinCount = 0;
				 
				resources.runOnUpdateThread(new BonusRunnable(this));
				 
			} 
			 
		}
		 
	}

	/**
	 * Starts the bonus once; resetBonus() allows it again.
	 * 
	 * @param powerup
	 */
	public void startBonus(int powerup) {
		if (!fired) {
			this.fired = true;
			new SplashScene(game, slotBoard).show();
		}
	}

	/**
	 * Spawns icons that follow the given path, one every 250 ms.
	 */
	public void startPathAnimation(float[] xpath, float[] ypath,
			float tension, GameScene gameScene) {

 		// Each call makes its own Timer, so overlapping calls run independent icon streams, each
 		// stopped by its own PathTimerTask.
 		Timer timer = new Timer();
		
		timer.schedule(new UpdateThreadTask(new PathTimerTask(this, xpath, tension, ypath, gameScene, timer)), 0L, 250L);

	}

	public void resetBonus() {
		if (fired) {
			fired=false;
		}
	}

	public void startDefaultPath(float pathDistance, float pathCurve) {
		// Thirteen design-space points scaled to the screen; the X and Y arrays must keep the same
		// length because PathTimerTask reads yPath with xPath's indices.
		float[] arrayXPositions = new float[] { resources.scaleWidth(1099.0f),
				resources.scaleWidth(1110.0f), resources.scaleWidth(1110.0f),
				resources.scaleWidth(1098.0f), resources.scaleWidth(1077.0f),
				resources.scaleWidth(1037.0f), resources.scaleWidth(1000.0f),
				resources.scaleWidth(952.0f), resources.scaleWidth(901.0f),
				resources.scaleWidth(839.0f), resources.scaleWidth(730.0f),
				resources.scaleWidth(650.0f), resources.scaleWidth(580.0f) };

		float[] arrayYPositions = new float[] { resources.scaleHeight(559.0f),
				resources.scaleHeight(498.0f), resources.scaleHeight(426.0f),
				resources.scaleHeight(360.0f), resources.scaleHeight(297.0f),
				resources.scaleHeight(236.0f), resources.scaleHeight(179.0f),
				resources.scaleHeight(117.0f), resources.scaleHeight(90.0f),
				resources.scaleHeight(78.0f), resources.scaleHeight(47.0f),
				resources.scaleHeight(32.0f), resources.scaleHeight(13.0f) };

		startPathAnimation(arrayXPositions, arrayYPositions, 0, game);
	}

	public void setPending(boolean yn) {
		this.pending = yn;
		if (this!=null){
			this.setInputLocked(pending);
		}
	}

	public void setNextSceneVisible(boolean visible) {
		if (nextScene!=null){
			nextScene.setInputLocked(visible);
		}
	} 
	 

}
