// Stand-in for the game engine (AndEngine): TexturePackParser: a <texture> of <textureregion id x y width height>.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.d.d;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class TexturePackParser extends DefaultHandler {
	TexturePackTextureRegionLibrary mLibrary;
	private a_2 mTexture;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("texture")) {
			// Unlike AndEngine, no image is loaded; only the listed size is kept.
			mTexture = new a_2(null, number(attributes, "width"), number(attributes, "height"));
			mLibrary = new TexturePackTextureRegionLibrary(mTexture);
		} else if (qName.equals("textureregion")) {
			// Rotation and trim attributes are ignored, unlike AndEngine.
			mLibrary.put(number(attributes, "id"), new d(mTexture, number(attributes, "x"), number(attributes, "y"),
					number(attributes, "width"), number(attributes, "height")));
		}
	}

	private static int number(Attributes attributes, String name) {
		return Integer.parseInt(attributes.getValue(name));
	}
}
