package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;

/**
 * Dialog offering a rewarded video, with a watch button and a close button.
 */
public class VideoOfferScene extends com.valvolio.slotRush2.menu.BaseScene {
	private void createDialog(){
		// backgroundSprite must be created first, since the placement of levelText reads its b_()
		// value.
		backgroundSprite = new ScaledSprite(0, 0,resourceManager.getTextureRegion("imagelayer_two.xml",2),resourceManager.getVertexBufferObjectManager());		
		ScaledSprite ls = new ScaledSprite(0, 0,resourceManager.getTextureRegion("image_little_game_four.xml",4),resourceManager.getVertexBufferObjectManager());
		ls.c(-resourceManager.scaleX(80),-resourceManager.scaleY(80));
		ScaledSprite levelText = new ScaledSprite(0, 0,resourceManager.getTextureRegion("image_little_game_four.xml",7),resourceManager.getVertexBufferObjectManager());
		levelText.c((backgroundSprite.b_() - levelText.b_())/2, resourceManager.scaleY(45));
		
		PressableButton vb = new WatchVideoButton(this,0,0,resourceManager.getTextureRegion("image_little_game_four.xml",3));
		PressableButton cb = new ShopCloseButton(this,0,0,resourceManager.getTextureRegion("image_little_game_four.xml",2));
		
		// The dialog's y is set to the negative of its own i() value before it is handed to
		// sceneNavigator.showDialog in onCreateScene.
		backgroundSprite.c((resourceManager.cameraWidth -backgroundSprite.b_())/2, -backgroundSprite.i());
		vb.c(resourceManager.scaleX(55), resourceManager.scaleY(350));
		cb.c(resourceManager.scaleX(487), resourceManager.scaleY(350));
		b((org.andengine.c.c_2)backgroundSprite);
		backgroundSprite.b(ls);		
		backgroundSprite.b(vb);
		backgroundSprite.b(levelText);
		backgroundSprite.b(cb);		
		// Both buttons are passed to a(...) in addition to being added to backgroundSprite.
		a(vb);
		a(cb);
		  
		
	}
	@Override
	public void onCreateScene() {
		setShowBackground(false);
		super.onCreateScene(); 
		// createDialog must come before showDialog, which receives the backgroundSprite created
		// there.
		createDialog();		
		sceneNavigator.showDialog(backgroundSprite);
    
	}

	@Override
	public void exitScene() {
        super.exitScene();
	}
	
	
}
