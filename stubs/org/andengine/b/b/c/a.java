// Stand-in for the game engine (AndEngine): ITimerCallback.
package org.andengine.b.b.c;

public interface a {
	void a(b handler);
}
