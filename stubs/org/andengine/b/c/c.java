// Stand-in for the game engine (AndEngine): sub-options of EngineOptions (audio, touch); nothing reads them.
package org.andengine.b.c;

public class c {
	public c a(boolean value) {
		return this;
	}

	public c b(boolean value) {
		return this;
	}
}
