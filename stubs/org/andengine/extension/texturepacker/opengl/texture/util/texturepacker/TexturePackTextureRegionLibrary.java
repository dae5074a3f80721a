// Stand-in for the game engine (AndEngine): TexturePackTextureRegionLibrary: regions by id; a pack that lists none (not
// shipped) makes each on first ask at one plain size.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.c.d.d;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, d> mRegions = new HashMap<Integer, d>();
	private final org.andengine.opengl.c.a.a.a_2 mTexture;
	private final boolean mListed;

	public TexturePackTextureRegionLibrary(org.andengine.opengl.c.a.a.a_2 texture) {
		mListed = texture != null;
		mTexture = mListed ? texture : new org.andengine.opengl.c.a.a.a_2(null, 1024, 1024);
	}

	void put(int id, d region) {
		mRegions.put(id, region);
	}

	public synchronized d get(int id) {
		d region = mRegions.get(id);
		if (region == null && !mListed) mRegions.put(id, region = new d(mTexture, 0, 0, 128, 128));
		return region;
	}
}
