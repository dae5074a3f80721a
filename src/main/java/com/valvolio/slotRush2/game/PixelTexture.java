/*
 * Texture source that copies every pixel of a Bitmap into an int array when it is built, and later
 * rebuilds an ARGB_8888 bitmap from that array, ignoring the requested config.
 */
package com.valvolio.slotRush2.game;

import android.graphics.Bitmap;

import org.andengine.opengl.c.a.b.a;

public class PixelTexture extends a implements org.andengine.opengl.c.a.a.a.a {

	private final int[] pixels;

	public PixelTexture(Bitmap bitmap) {
		super(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The array is row-major: pixel (x, y) is stored at y * c + x.
		pixels = new int[c * d];
		for (int y = 0; y < d; y++) {
			for (int x = 0; x < c; x++) {
				pixels[y * c + x] = bitmap.getPixel(x, y);
			}
		}
	}

	@Override
	public Bitmap a(Bitmap.Config pBitmapConfiguration) {
		return Bitmap.createBitmap(pixels, c, d, Bitmap.Config.ARGB_8888);
	}
}
