// Stand-in for the game engine (AndEngine): VertexBufferObjectManager (a token: nothing is drawn).
package org.andengine.opengl.d;

public class e {
}
