// Stand-in for the game engine (AndEngine): IBitmapTextureAtlasSource.
package org.andengine.opengl.c.a.a.a;

public interface a extends org.andengine.opengl.c.a.b.b {
	android.graphics.Bitmap a(android.graphics.Bitmap.Config config);
}
