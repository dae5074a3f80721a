// Stand-in for the game engine (AndEngine): IAnimationListener, in both sprite flavours (each listener implements one).
package org.andengine.c.f;

import org.andengine.entity.sprite.AnimatedSprite;

public interface b {
	default void a(a_2 sprite) {
	}

	default void a(a_2 sprite, int initialLoopCount) {
	}

	default void a(a_2 sprite, int oldFrame, int newFrame) {
	}

	default void b(a_2 sprite, int remainingLoopCount, int initialLoopCount) {
	}

	default void a(AnimatedSprite sprite) {
	}

	default void a(AnimatedSprite sprite, int initialLoopCount) {
	}

	default void a(AnimatedSprite sprite, int oldFrame, int newFrame) {
	}

	default void b(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount) {
	}
}
