// Stand-in for the game engine (AndEngine): WakeLockOptions.
package org.andengine.b.c;

public enum h {
	SCREEN_ON
}
