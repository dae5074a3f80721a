// Stand-in for the game engine (AndEngine): Font, keeps its size for text measuring.
package org.andengine.opengl.a;

public class a_2 implements e {
	public final float size;

	a_2(float size) {
		this.size = size;
	}

	public void d() {
	}
}
