package com.valvolio.slotRush2.scene.intro;

import com.valvolio.slotRush2.manager.SoundManager;

import org.andengine.c.f.a_2;
import org.andengine.c.f.b;

class IntroAnimationListener implements b {
    private final a_2 sprite;
	final IntroScene intro;

    IntroAnimationListener(IntroScene intro, a_2 sprite) {
		this.intro = intro;

    	this.sprite = sprite;
    }

    @Override 
    public void a(final a_2 animatedSprite) {}

    /**
     * Plays the big-win sound at volume 80, starts the pulse, then spawns coins using the
     * sprite's r(), s(), b_() and i() as the area.
     */
    @Override
    public void a(final a_2 animatedSprite, final int initialLoopCount) {
    	SoundManager.getInstance().playSoundWithVolume(
				SoundManager.getInstance().bigWinSound, 80);
	    
    	
    	intro.startPulse();
    	
    	
		intro.spawnCoins(
				sprite.r(),
				sprite.s(),
				sprite.b_(),
				sprite.i(),
				sprite);
	
    }

    @Override
    public void a(final a_2 animatedSprite, final int oldFrameIndex, final int newFrameIndex) {}

    @Override
    public void b(final a_2 animatedSprite, final int remainingLoopCount, final int initialLoopCount) {}
}
