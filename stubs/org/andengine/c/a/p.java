// Stand-in for the game engine (AndEngine): SequenceEntityModifier, runs its children one after another.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class p extends f {
	private final f[] mChildren;
	private int mIndex;

	public p(f... children) {
		super(0, null);
		mChildren = children;
	}

	@Override
	float step(float seconds, c_2 item) {
		float used = 0;
		while (mIndex < mChildren.length) {
			used += mChildren[mIndex].onUpdate(seconds - used, item);
			if (!mChildren[mIndex].isFinished()) break;
			mIndex++;
		}
		mFinished = mIndex == mChildren.length;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (f child : mChildren) child.reset();
	}
}
