/*
 * Menu popup drawn over a dim layer. Turning the default background off gives the full-screen
 * overlay, then a centred panel carrying the play and continue buttons is attached. The player's
 * credits are read once at build time, and a GameScene is prepared here that both buttons can
 * switch to.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.scene.GameScene;

public class GameMenuScene extends BaseScene{
	private PlayerData playerData;
	long credits;
	GameScene gameScene;

	@Override
	public void onCreateScene() {
		setShowBackground(false);
		super.onCreateScene();
		playerData = PlayerData.getInstance(gameContext.activity);
		gameScene = new GameScene(0f);
		this.credits = playerData.getCredits();
		backgroundSprite =  new ScaledSprite(0, 0, gameContext.getTextureRegion("image_little_game.xml",16),
				gameContext.getVertexBufferObjectManager());
		// Centres the panel on both axes, e.g. an 800 by 480 screen with a 600 by 400 panel puts
		// it at (100, 40).
		backgroundSprite.c( (gameContext.scaleX - backgroundSprite.b_())/2,
				(gameContext.scaleY - backgroundSprite.i())/2);
		createButtons();	
		b((org.andengine.c.c_2) backgroundSprite);
	}

	private void createButtons() {
		PressableButton playButton=new PlayButton(this,0, 0,gameContext.getTextureRegion("image_little_game.xml",3));
		playButton.c(gameContext.scaleWidth(100),gameContext.scaleHeight(220));
		PressableButton continueButton=new ContinueButton(this,0, 0,gameContext.getTextureRegion("image_little_game.xml",2));
		// Continue sits 100 scaled units to the right of Play's right edge, and both are at a
		// scaled height of 220.
		continueButton.c(playButton.r()+playButton.b_()+ gameContext.scaleWidth(100),gameContext.scaleHeight(220));
		backgroundSprite.b(playButton);
		backgroundSprite.b(continueButton);
	}
}
