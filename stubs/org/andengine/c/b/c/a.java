// Stand-in for the game engine (AndEngine): AlphaParticleModifier.
package org.andengine.c.b.c;

public class a {
	public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
	}
}
