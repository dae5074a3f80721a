// Stand-in for the game engine (AndEngine): Sprite, a textured box sized from its texture region; also a touch area.
package org.andengine.c.f;

import org.andengine.c.a_2;
import org.andengine.opengl.c.d.b;

public class e extends a_2 implements org.andengine.c.d.d {
	protected b textureRegion;

	public e(float x, float y, b region, org.andengine.opengl.d.e vbom) {
		super(x, y);
		textureRegion = region;
		j = region.getWidth();
		k_3 = region.getHeight();
	}

	public boolean a(float sceneX, float sceneY) {
		float[] p = toLocal(sceneX, sceneY);
		return p[0] >= 0 && p[1] >= 0 && p[0] <= b_() && p[1] <= i();
	}

	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
		return false;
	}

	public void setTextureRegion(b region) {
		textureRegion = region;
	}

	public void a(b region) {
		setTextureRegion(region);
	}

	public void i(float width) {
		j = width;
	}

	public void j(float height) {
		k_3 = height;
	}

	public void i(float width, float height) {
		j = width;
		k_3 = height;
	}
}
