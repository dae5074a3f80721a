/*
 * Dialog offering a rewarded video. createDialog builds a panel holding two sprites and the watch
 * and close buttons, and onCreateScene slides that panel in. The watch button asks the activity to
 * show the video.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;

public class VideoOfferScene extends com.valvolio.slotRush2.menu.BaseScene {
	private void createDialog(){
		backgroundSprite = new ScaledSprite(0, 0,gameContext.getTextureRegion("imagelayer_two.xml",2),gameContext.getVertexBufferObjectManager());		
		ScaledSprite cornerSprite = new ScaledSprite(0, 0,gameContext.getTextureRegion("image_little_game_four.xml",4),gameContext.getVertexBufferObjectManager());
		cornerSprite.c(-gameContext.scaleWidth(80),-gameContext.scaleHeight(80));
		ScaledSprite levelText = new ScaledSprite(0, 0,gameContext.getTextureRegion("image_little_game_four.xml",7),gameContext.getVertexBufferObjectManager());
		levelText.c((backgroundSprite.b_() - levelText.b_())/2, gameContext.scaleHeight(45));
		
		// Both buttons are made at 0,0 and placed below; unlike levelText, their positions do not
		// depend on backgroundSprite's size.
		PressableButton watchButton = new WatchVideoButton(this,0,0,gameContext.getTextureRegion("image_little_game_four.xml",3));
		PressableButton closeButton = new VideoOfferCloseButton(this,0,0,gameContext.getTextureRegion("image_little_game_four.xml",2));
		
		// The dialog's y is set to the negative of its own i() value before it is handed to
		// sceneNavigator.slideIn in onCreateScene.
		backgroundSprite.c((gameContext.scaleX -backgroundSprite.b_())/2, -backgroundSprite.i());
		// Both buttons share y scaleHeight(350); they are attached to backgroundSprite and also
		// passed to a(...) at the end.
		watchButton.c(gameContext.scaleWidth(55), gameContext.scaleHeight(350));
		closeButton.c(gameContext.scaleWidth(487), gameContext.scaleHeight(350));
		b((org.andengine.c.c_2)backgroundSprite);
		backgroundSprite.b(cornerSprite);		
		backgroundSprite.b(watchButton);
		backgroundSprite.b(levelText);
		backgroundSprite.b(closeButton);		
		a(watchButton);
		a(closeButton);
		  
		
	}
	@Override
	public void onCreateScene() {
		setShowBackground(false);
		super.onCreateScene(); 
		// createDialog must come before slideIn, which receives the backgroundSprite created
		// there.
		createDialog();		
		sceneNavigator.slideIn(backgroundSprite);
    
	}

	@Override
	public void exitScene() {
        super.exitScene();
	}
	
	
}
