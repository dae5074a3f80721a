// Stand-in for the game engine (AndEngine): IFont.
package org.andengine.opengl.a;

public interface e {
}
