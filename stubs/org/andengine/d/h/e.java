// Stand-in for the game engine (AndEngine): IModifier.
package org.andengine.d.h;

public interface e<T> {
}
