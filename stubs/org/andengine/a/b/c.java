// Stand-in for the game engine (AndEngine): MusicManager (a token).
package org.andengine.a.b;

public class c {
}
