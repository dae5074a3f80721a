// Stand-in for the game engine (AndEngine): RotationModifier.
package org.andengine.c.a;

import org.andengine.d.h.a.h;

public class n extends f {
	public n(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public n(float duration, float from, float to, h ease) {
		super(duration, ease, from, to);
	}

	@Override
	void apply(org.andengine.c.a_2 item, float p) {
		item.f(value(0, p));
	}
}
