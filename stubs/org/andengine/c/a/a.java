// Stand-in for the game engine (AndEngine): AlphaModifier.
package org.andengine.c.a;

public class a extends f {
	public a(float duration, float from, float to) {
		super(duration, null, from, to);
	}

	@Override
	void apply(org.andengine.c.a_2 item, float p) {
		item.h(value(0, p));
	}
}
