// Stand-in for the game engine (AndEngine): ease function (quadratic in).
package org.andengine.d.h.a;

public class f implements h {
	private static final f INSTANCE = new f();

	public static f a() {
		return INSTANCE;
	}

	public float a(float p) {
		return p * p;
	}
}
