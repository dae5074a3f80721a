package com.valvolio.slotRush2.menu;

/**
 * Quit dialog that the back key opens outside a game. Its button ends the app through
 * SlotMachineActivity.exitGame; the close button from createButton only closes the dialog.
 */
public class QuitScene extends BaseScene {
	@Override
	public void onCreateScene() {
		super.onCreateScene();
		createButton(backgroundSprite.b_() - gameContext.scaleWidth(45), -gameContext.scaleHeight(20));
		QuitButton quitButton = new QuitButton(0, 0, gameContext.getTextureRegion("image_little_game_four.xml", 3));
		quitButton.c((backgroundSprite.b_() - quitButton.b_()) / 2, gameContext.scaleHeight(350));
		backgroundSprite.b(quitButton);
		a((org.andengine.c.d.d) quitButton);
	}
}
