// Stand-in for the game engine (AndEngine): OnCreateResourcesCallback.
package org.andengine.ui;

public interface b {
	void a();
}
