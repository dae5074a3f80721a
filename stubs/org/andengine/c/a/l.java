// Stand-in for the game engine (AndEngine): MoveYModifier.
package org.andengine.c.a;

import org.andengine.d.h.a.h;

public class l extends f {
	public l(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public l(float duration, float from, float to, h ease) {
		super(duration, ease, from, to);
	}

	@Override
	void apply(org.andengine.c.a_2 item, float p) {
		item.e(value(0, p));
	}
}
