// Stand-in for the game engine (AndEngine): OnPopulateSceneCallback.
package org.andengine.ui;

public interface d {
	void a();
}
