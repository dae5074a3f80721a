// Stand-in for the game engine (AndEngine): FontManager (a token: nothing is loaded).
package org.andengine.opengl.a;

public class c {
}
