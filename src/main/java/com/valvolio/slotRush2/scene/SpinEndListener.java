/*
 * Ends a card spin. A win unlocks the buttons; an active game without a win builds new center
 * items; otherwise it reports minus playerGold and leaves for the game scene. It then shifts
 * sprites right and, at exactly five wins, plays the win sound, reports baseBet minus playerGold
 * and leaves.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.c.c_2;

class SpinEndListener implements org.andengine.d.h.g<c_2>{
	final LittleGameScene owner;
	
	SpinEndListener( LittleGameScene outer ){
		owner = outer;
	}
	
	@Override
	public void a(org.andengine.d.h.e<c_2> modifier, c_2 item) {
		if(owner.won){
			owner.setButtonsLocked(false);
		}else if(owner.active){
			owner.createCenterItems();
		}else{
			owner.userSync.syncCoins("card", -owner.playerGold, false);
			owner.sceneManager.switchScene(owner.gameScene, 4);
		}
    	
    	// Above five sprites, animateFirstEffect runs before the shift; both branches shift the
    	// same sprites.
    	if(owner.sprites.size() > 5){
    		owner.animateFirstEffect();
    		
    		// The bound is size - 1, so the last sprite stays put; with 4 sprites, indices 0 to 2
    		// move.
    		for(int i = 0; i < owner.sprites.size()-1; i++){
    			owner.moveSpriteRight(owner.sprites.get(i));
    		}
    	}else{
    		for(int i = 0; i < owner.sprites.size()-1; i++){
    			owner.moveSpriteRight(owner.sprites.get(i));
    		}
    	}
    	
    	if(owner.winCount == 5){
    		owner.soundManager.playSoundWithVolume(owner.soundManager.winCardGameSound,80);
    		owner.userSync.syncCoins("card", owner.baseBet - owner.playerGold, false);
    		owner.sceneManager.switchScene(owner.gameScene, 4);
    	}
	}

	@Override
	public void b(org.andengine.d.h.e<c_2> modifier, c_2 item) {

	}
}
