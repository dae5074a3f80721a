// Stand-in for the game engine (AndEngine): SpriteParticleSystem; it spawns no particles, since nothing is drawn.
package org.andengine.c.b;

public class c_2 extends org.andengine.c.a_2 {
	public c_2(org.andengine.c.b.a.d emitter, float rateMin, float rateMax, int max, org.andengine.opengl.c.d.b region, org.andengine.opengl.d.e vbom) {
	}

	public void a(org.andengine.c.b.c.a modifier) {
	}

	public void a(org.andengine.c.b.c.c initializer) {
	}

	public void a(org.andengine.c.b.c.d<org.andengine.c.f.e> modifier) {
	}

	public void a(org.andengine.c.b.c.e modifier) {
	}
}
