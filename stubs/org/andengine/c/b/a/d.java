// Stand-in for the game engine (AndEngine): RectangleParticleEmitter.
package org.andengine.c.b.a;

public class d {
	public d(float centerX, float centerY, float width, float height) {
	}
}
