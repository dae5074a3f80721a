// Stand-in for the game engine (AndEngine): TexturePack; no sheet is read, every region id gets a default-sized region.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

public class TexturePack {
	private final TexturePackTextureRegionLibrary mLibrary = new TexturePackTextureRegionLibrary();

	public void loadTexture() {
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mLibrary;
	}
}
