// Stand-in for the game engine (AndEngine): IUpdateHandler.
package org.andengine.b.b;

public interface d {
	void a_(float seconds);

	void a_();
}
