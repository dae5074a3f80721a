// Stand-in for the game engine (AndEngine): RotationParticleModifier.
package org.andengine.c.b.c;

public class e {
	public e(float fromTime, float toTime, float fromRotation, float toRotation) {
	}
}
