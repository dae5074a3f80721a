// Stand-in for the game engine (AndEngine): MoveXModifier.
package org.andengine.c.a;

import org.andengine.d.h.a.h;

public class k extends f {
	public k(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public k(float duration, float from, float to, h ease) {
		super(duration, ease, from, to);
	}

	@Override
	void apply(org.andengine.c.a_2 item, float p) {
		item.d(value(0, p));
	}
}
