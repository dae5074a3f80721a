// Stand-in for the game engine (AndEngine): SoundManager (a token).
package org.andengine.a.c;

public class c {
}
