// Stand-in for the game engine (AndEngine): ease function (sine out).
package org.andengine.d.h.a;

public class c implements h {
	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	public float a(float p) {
		return p >= 1 ? 1 : (float) Math.sin(p * Math.PI / 2);
	}
}
