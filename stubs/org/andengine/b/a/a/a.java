// Stand-in for the game engine (AndEngine): HUD, the camera's overlay scene.
package org.andengine.b.a.a;

public class a extends org.andengine.c.d.a_2 {
}
