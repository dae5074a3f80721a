// Stand-in for the game engine (AndEngine): IEaseFunction, from linear progress to eased progress.
package org.andengine.d.h.a;

public interface h {
	float a(float progress);
}
