// Stand-in for the game engine (AndEngine): ease function (quadratic out).
package org.andengine.d.h.a;

public class a implements h {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	public float a(float p) {
		return 1 - (1 - p) * (1 - p);
	}
}
