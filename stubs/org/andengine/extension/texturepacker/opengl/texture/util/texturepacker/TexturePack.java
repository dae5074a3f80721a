// Stand-in for the game engine (AndEngine): TexturePack: its region library; loading the texture draws nothing.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

public class TexturePack {
	private final TexturePackTextureRegionLibrary mLibrary;

	public TexturePack() {
		this(new TexturePackTextureRegionLibrary(null));
	}

	public TexturePack(TexturePackTextureRegionLibrary library) {
		mLibrary = library;
	}

	public void loadTexture() {
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mLibrary;
	}
}
