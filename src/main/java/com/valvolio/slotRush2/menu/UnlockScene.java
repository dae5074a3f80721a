/*
 * Dialog for a locked level. The constructor builds the message text and the close and unlock
 * buttons from the LevelButton's level info, and onCreateScene attaches them to a new background.
 * A click on unlock sends an UnlockRequest, which reads gameContext2 and userData and marks asset
 * packs on the ThemeManager. On a 601 answer, buildLayout rebuilds the dialog with a WatchAdButton
 * in place of the unlock button.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.manager.ThemeManager;

import org.andengine.c.c.b;

public class UnlockScene extends com.valvolio.slotRush2.menu.BaseScene {
	private PressableButton closeButton;
	private PressableButton unlockButton;
	private b messagePanel;	
	LevelButton gameContext2;	
	private int gemCost;
	ThemeManager userData;
	private ScaledSprite lockSprite;
	ScaledSprite background;
	/**
	 * Order matters here: gameContext2 must be set before createMessage reads its level info, and
	 * createCloseButton must run before initHandlers, which places unlockButton from closeButton's
	 * values.
	 */
	public UnlockScene(LevelButton levelButton) {
		super();
		gameContext2 = levelButton;
		userData = ThemeManager.getInstance();
		createMessage();
		createCloseButton();
		initHandlers();
	}
	
	/**
	 * Run on the update thread through AdOfferTask when the server answers 601. It makes a new
	 * backgroundSprite and a new closeButton, and createAdButton replaces unlockButton with a
	 * WatchAdButton, so later reads of these fields see the new objects.
	 */
	final void buildLayout(){
		backgroundSprite.z();
		backgroundSprite.y();
		createBackground();
		background = new ScaledSprite(0, 0,gameContext.getTextureRegion("imagelayer_two.xml",7),gameContext.getVertexBufferObjectManager());
		// The new panel gets the same placement as in onCreateScene, only with a different
		// texture.
		background.c((backgroundSprite.b_() - background.b_())/2, gameContext.scaleHeight(100));
		createCloseButton();
		// createAdButton takes its position from closeButton, so the close button is recreated
		// first.
		createAdButton();
		String levelString = gameContext.activity.getResources().getString(R.string.levellockstring);
		org.andengine.c.g.b_2 levelText = new org.andengine.c.g.b_2(0,0,gameContext.createFont(35, true, gameContext.colorDarkOrange), levelString,gameContext.getVertexBufferObjectManager());
		levelText.c(gameContext.scaleWidth(100), gameContext.scaleHeight(180));
		backgroundSprite.b(background);
		backgroundSprite.b(closeButton);
		backgroundSprite.b(unlockButton);
		backgroundSprite.b(levelText);
		b((org.andengine.c.c_2)backgroundSprite);
		sceneNavigator.slideIn(backgroundSprite);
	}
	
	private void initHandlers(){
		// Created in the constructor but attached to backgroundSprite only in onCreateScene.
		unlockButton = new UnlockButton(this, 0, 0, gameContext.getTextureRegion("image_little_game_four.xml",3));
		// The x comes from closeButton's r() and b_() plus scaleWidth(60), so closeButton must
		// already exist; both buttons share y scaleHeight(380).
		unlockButton.c((closeButton.r()+closeButton.b_()+gameContext.scaleWidth(60)),gameContext.scaleHeight(380));
		a(unlockButton);
	}
	
	private void createCloseButton() {
		// Each call replaces the closeButton field, so later reads in buildLayout see the newest
		// button.
		closeButton = new CloseButton(this, 0, 0, gameContext.getTextureRegion("image_little_game_four.xml",2));
		closeButton.c(gameContext.scaleWidth(60),gameContext.scaleHeight(380));
		a(closeButton);
	}

	
	private void createMessage() {		
		float offset = gameContext.scaleWidth(5);
		float lineOffset = gameContext.scaleWidth(8);
		messagePanel = new b(-gameContext.scaleWidth(20), 0,gameContext.scaleWidth(600), gameContext.scaleHeight(170),gameContext.getVertexBufferObjectManager());
		messagePanel.h(0);
		// The required level comes from getDifficulty and the gem price from getReels; gemCost
		// keeps the price shown in the message.
		int level = gameContext2.getLevelInfo().getDifficulty();
		gemCost  = gameContext2.getLevelInfo().getReels();
		// Each text's position is computed from a text made before it (m2 from m1, m4 from m1, m5
		// from m4, m7 from m5, m8 from m7, m9 from m8), so these constructions must keep their
		// order.
		org.andengine.c.g.b_2 m1 = new org.andengine.c.g.b_2(0,0,gameContext.createFont(35, true, gameContext.colorDarkOrange), "Unlock needs level ",gameContext.getVertexBufferObjectManager());
		// The level number and the gem amount use a font built with a null color, unlike the
		// surrounding colorDarkOrange text.
		org.andengine.c.g.b_2 m2 = new org.andengine.c.g.b_2(m1.r()+m1.b_() + offset, m1.s(),gameContext.createFont(40, true, null),level+"",gameContext.getVertexBufferObjectManager());		
		org.andengine.c.g.b_2 m4 = new org.andengine.c.g.b_2(m1.r(), m1.s()+m1.i() + lineOffset,gameContext.createFont(40, true, gameContext.colorDarkOrange), "Or you can unlock this game early",gameContext.getVertexBufferObjectManager());		
		org.andengine.c.g.b_2 m5 = new org.andengine.c.g.b_2(m1.r(), m4.s()+m4.i() + lineOffset,gameContext.createFont(40, true, gameContext.colorDarkOrange), "for",gameContext.getVertexBufferObjectManager());
		org.andengine.c.g.b_2 m7 = new org.andengine.c.g.b_2(m5.r()+m5.b_() + offset, m5.s(),gameContext.createFont(40, true, null),gemCost+" GEM",gameContext.getVertexBufferObjectManager());		
		org.andengine.c.g.b_2 m8 = new org.andengine.c.g.b_2(m7.r()+m7.b_() + offset, m5.s(),gameContext.createFont(40, true, gameContext.colorDarkOrange), "Unlock",gameContext.getVertexBufferObjectManager());
		org.andengine.c.g.b_2 m9 = new org.andengine.c.g.b_2(m8.r()+m8.b_() + offset, m5.s(),gameContext.createFont(40, true, gameContext.colorDarkOrange), "now?",gameContext.getVertexBufferObjectManager());		
		
		// The panel is placed at scaleWidth(200), scaleHeight(180) only after all its texts exist,
		// then they are added to it.
		messagePanel.c(gameContext.scaleWidth(200), gameContext.scaleHeight(180));
		messagePanel.b(m1);
		messagePanel.b(m2);
		messagePanel.b(m4);
		messagePanel.b(m5);
		messagePanel.b(m7);
		messagePanel.b(m8);
		messagePanel.b(m9);
	}
	private void createAdButton(){
		// Gets the same position arguments as unlockButton had in initHandlers, and takes over the
		// unlockButton field.
		unlockButton = new WatchAdButton(this, 0, 0, gameContext.getTextureRegion("imagelayer_two.xml",3));	
		unlockButton.c((closeButton.r()+closeButton.b_()+gameContext.scaleWidth(60)),gameContext.scaleHeight(380));		
		a(unlockButton);
	}
	
	private void createBackground(){
		// Also called from buildLayout, so backgroundSprite is replaced each time this runs.
		backgroundSprite = new ScaledSprite(0, 0,gameContext.getTextureRegion("imagelayer_two.xml",2),gameContext.getVertexBufferObjectManager());		
		backgroundSprite.c((gameContext.scaleX -backgroundSprite.b_())/2, (gameContext.scaleY -backgroundSprite.i())/2);		
	}	
	@Override
	public void onCreateScene() {
		// setShowBackground(false) comes before super.onCreateScene(), as in the other dialog
		// scenes here.
		setShowBackground(false);
		super.onCreateScene(); 
		createBackground();
		lockSprite = new ScaledSprite(0, 0,gameContext.getTextureRegion("image_little_game_four.xml",5),gameContext.getVertexBufferObjectManager());
		lockSprite.c(-gameContext.scaleWidth(80),-gameContext.scaleHeight(80));
		background = new ScaledSprite(0, 0,gameContext.getTextureRegion("image_little_game_four.xml",8),gameContext.getVertexBufferObjectManager());
		background.c((backgroundSprite.b_() - background.b_())/2, gameContext.scaleHeight(100));
		// unlockButton, closeButton and messagePanel come from the constructor, so this method
		// relies on it having run.
		backgroundSprite.b(unlockButton);
		backgroundSprite.b(lockSprite);
		backgroundSprite.b(background);
		backgroundSprite.b(closeButton);
		backgroundSprite.b(messagePanel);
		b((org.andengine.c.c_2)backgroundSprite);		
	}	
	
}
