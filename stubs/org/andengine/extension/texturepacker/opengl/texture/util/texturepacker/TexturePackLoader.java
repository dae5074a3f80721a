// Stand-in for the game engine (AndEngine): TexturePackLoader; reads a pack's TexturePacker XML from the assets when the
// project ships it (regions by id at their sizes), else every id gets one plain default-sized region; packs from a file
// need the file to exist.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import android.content.res.AssetManager;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;

public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(org.andengine.opengl.c.f textureManager) {
		this(textureManager, "");
	}

	public TexturePackLoader(org.andengine.opengl.c.f textureManager, String assetBasePath) {
		mAssetBasePath = assetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager assets, String path) throws TexturePackParseException {
		InputStream in;
		try {
			in = assets.open(mAssetBasePath + path);
		} catch (IOException e) {
			return new TexturePack();
		}
		try {
			TexturePackParser parser = new TexturePackParser();
			SAXParserFactory.newInstance().newSAXParser().parse(in, parser);
			return new TexturePack(parser.mLibrary);
		} catch (Exception e) {
			throw (TexturePackParseException) new TexturePackParseException().initCause(e);
		}
	}

	public TexturePack loadByFilePath(String path) throws FileNotFoundException, TexturePackParseException {
		if (!new File(path).isFile()) throw new FileNotFoundException(path);
		return new TexturePack();
	}
}
