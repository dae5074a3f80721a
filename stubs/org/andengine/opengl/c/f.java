// Stand-in for the game engine (AndEngine): TextureManager (a token: nothing is loaded).
package org.andengine.opengl.c;

public class f {
}
