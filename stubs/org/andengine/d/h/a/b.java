// Stand-in for the game engine (AndEngine): ease function (quadratic in-out).
package org.andengine.d.h.a;

public class b implements h {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	public float a(float p) {
		return p < 0.5f ? 2 * p * p : 1 - 2 * (1 - p) * (1 - p);
	}
}
