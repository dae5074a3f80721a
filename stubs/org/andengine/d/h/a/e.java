// Stand-in for the game engine (AndEngine): ease function (cubic out).
package org.andengine.d.h.a;

public class e implements h {
	private static final e INSTANCE = new e();

	public static e a() {
		return INSTANCE;
	}

	public float a(float p) {
		return 1 - (1 - p) * (1 - p) * (1 - p);
	}
}
