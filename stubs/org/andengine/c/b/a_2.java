// Stand-in for the game engine (AndEngine): Particle.
package org.andengine.c.b;

public class a_2<T> {
	public T a() {
		return null;
	}
}
