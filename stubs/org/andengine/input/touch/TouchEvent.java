// Stand-in for the game engine (AndEngine): TouchEvent under its plain name; the engine dispatches these.
package org.andengine.input.touch;

public class TouchEvent extends org.andengine.input.a.a_2 {
	public TouchEvent(int action) {
		super(action);
	}
}
