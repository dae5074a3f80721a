// Stand-in for the game engine (AndEngine): ExpireParticleInitializer.
package org.andengine.c.b.c;

public class c {
	public c(float lifeTime) {
	}
}
