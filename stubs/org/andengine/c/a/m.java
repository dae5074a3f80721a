// Stand-in for the game engine (AndEngine): ParallelEntityModifier, finishes with its longest child.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class m extends f {
	private final f[] mChildren;

	public m(f... children) {
		super(0, null);
		mChildren = children;
	}

	@Override
	float step(float seconds, c_2 item) {
		float used = 0;
		boolean all = true;
		for (f child : mChildren) {
			used = Math.max(used, child.onUpdate(seconds, item));
			all &= child.isFinished();
		}
		mFinished = all;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (f child : mChildren) child.reset();
	}
}
