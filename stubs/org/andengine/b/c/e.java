// Stand-in for the game engine (AndEngine): ScreenOrientation.
package org.andengine.b.c;

public enum e {
	LANDSCAPE_SENSOR
}
