// Stand-in for the game engine (AndEngine): OnCreateSceneCallback.
package org.andengine.ui;

public interface c {
	void a(org.andengine.c.d.e scene);
}
