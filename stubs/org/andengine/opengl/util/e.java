// Stand-in for the game engine (AndEngine): GLState (nothing is drawn).
package org.andengine.opengl.util;

public class e {
	public void j() {
	}

	public void k() {
	}
}
