// Stand-in for the game engine (AndEngine): IParticleModifier.
package org.andengine.c.b.c;

public interface d<T> {
	void a(org.andengine.c.b.a_2<T> particle);

	void b(org.andengine.c.b.a_2<T> particle);
}
