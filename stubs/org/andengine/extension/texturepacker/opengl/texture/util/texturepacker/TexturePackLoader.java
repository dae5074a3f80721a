// Stand-in for the game engine (AndEngine): TexturePackLoader; packs from a file need the file to exist.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.io.File;
import java.io.FileNotFoundException;

import android.content.res.AssetManager;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;

public class TexturePackLoader {
	public TexturePackLoader(org.andengine.opengl.c.f textureManager) {
	}

	public TexturePackLoader(org.andengine.opengl.c.f textureManager, String assetBasePath) {
	}

	public TexturePack loadFromAsset(AssetManager assets, String path) throws TexturePackParseException {
		return new TexturePack();
	}

	public TexturePack loadByFilePath(String path) throws FileNotFoundException, TexturePackParseException {
		if (!new File(path).isFile()) throw new FileNotFoundException(path);
		return new TexturePack();
	}
}
