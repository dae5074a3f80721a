// Stand-in for the game engine (AndEngine): ITexture.
package org.andengine.opengl.c;

public interface e {
}
