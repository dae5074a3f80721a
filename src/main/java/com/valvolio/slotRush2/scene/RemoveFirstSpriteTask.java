/*
 * Passes the first entry of the owner's sprite list to the game layer's c, then drops it from the
 * list; the list must not be empty here.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.c.c_2;

class RemoveFirstSpriteTask implements Runnable{
	final RemoveFirstSpriteListener listener;
	
	RemoveFirstSpriteTask( RemoveFirstSpriteListener listener ){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.owner.gameLayer.c((c_2) listener.owner.sprites.get(0));
		listener.owner.sprites.remove(0);
	}
}
