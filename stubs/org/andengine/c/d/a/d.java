// Stand-in for the game engine (AndEngine): SpriteBackground.
package org.andengine.c.d.a;

public class d {
	final org.andengine.c.f.e mSprite;

	public d(org.andengine.c.f.e sprite) {
		mSprite = sprite;
	}
}
