// Stand-in for the game engine (AndEngine): ScreenCapture; nothing is drawn, so it saves a blank picture.
package org.andengine.c.h;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

public class a extends org.andengine.c.a_2 {
	public void a(int width, int height, String path, b callback) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			callback.a(path, e);
			return;
		}
		callback.a(path);
	}
}
