// Stand-in for the game engine (AndEngine): ITouchArea.
package org.andengine.c.d;

public interface d {
	boolean a(float sceneX, float sceneY);

	boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
