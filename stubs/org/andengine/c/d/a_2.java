// Stand-in for the game engine (AndEngine): CameraScene.
package org.andengine.c.d;

public class a_2 extends e {
	public void setCamera(org.andengine.b.a.a_2 camera) {
	}
}
