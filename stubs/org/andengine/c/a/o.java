// Stand-in for the game engine (AndEngine): ScaleModifier.
package org.andengine.c.a;

public class o extends f {
	public o(float duration, float from, float to) {
		super(duration, null, from, to);
	}

	@Override
	void apply(org.andengine.c.a_2 item, float p) {
		item.g(value(0, p));
	}
}
