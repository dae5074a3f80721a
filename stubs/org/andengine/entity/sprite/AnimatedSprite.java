// Stand-in for the game engine (AndEngine): AnimatedSprite under its plain name.
package org.andengine.entity.sprite;

public class AnimatedSprite extends org.andengine.c.f.a_2 {
	public AnimatedSprite(float x, float y, org.andengine.opengl.c.d.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}
}
