/*
 * Listener passed with animSprite's a call in playUnlockAnimation. The single-argument a passes
 * animSprite to the button's c and lockIcon to b, mirroring RevealLockRunnable's calls; the other
 * callbacks do nothing.
 */
package com.valvolio.slotRush2.levelselect;

import org.andengine.c.f.a_2;

class UnlockAnimationListener implements org.andengine.c.f.b {
	final LevelButton button;

	UnlockAnimationListener(LevelButton button) {
		this.button = button;
	}

	@Override
	public void a(a_2 pAnimatedSprite) {
		button.c(button.animSprite);
		button.b(button.lockIcon);
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pInitialLoopCount) {
		if (button.animSprite == null) {
			return;
		}		
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
		
	}

	@Override
	public void b(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
		
	}
}
