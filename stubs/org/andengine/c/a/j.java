// Stand-in for the game engine (AndEngine): MoveModifier (duration, fromX, toX, fromY, toY).
package org.andengine.c.a;

import org.andengine.d.h.a.h;

public class j extends f {
	public j(float duration, float fromX, float toX, float fromY, float toY) {
		this(duration, fromX, toX, fromY, toY, null);
	}

	public j(float duration, float fromX, float toX, float fromY, float toY, h ease) {
		super(duration, ease, fromX, toX, fromY, toY);
	}

	@Override
	void apply(org.andengine.c.a_2 item, float p) {
		item.c(value(0, p), value(2, p));
	}
}
