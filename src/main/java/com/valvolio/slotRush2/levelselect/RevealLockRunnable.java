/*
 * Posted by playUnlockAnimation. When animSprite's o() is false, it passes lockIcon to the
 * button's c and animSprite to its b.
 */
package com.valvolio.slotRush2.levelselect;

class RevealLockRunnable implements Runnable {
	final LevelButton button;

	RevealLockRunnable(LevelButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		if (!button.animSprite.o()) {
			button.c(button.lockIcon);
			button.b(button.animSprite);
		}
	}
}
