// Stand-in for the game engine (AndEngine): LoopEntityModifier, restarts its child forever.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class i extends f {
	private final f mChild;

	public i(f child) {
		super(0, null);
		mChild = child;
	}

	@Override
	float step(float seconds, c_2 item) {
		mChild.onUpdate(seconds, item);
		if (mChild.isFinished()) mChild.reset();
		return seconds;
	}
}
