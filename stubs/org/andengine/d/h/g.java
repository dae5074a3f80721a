// Stand-in for the game engine (AndEngine): IModifierListener: b when a modifier starts, a when it finishes.
package org.andengine.d.h;

public interface g<T> {
	void a(e<T> modifier, T item);

	void b(e<T> modifier, T item);
}
