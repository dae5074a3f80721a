// Stand-in for the game engine (AndEngine): Text; its size follows the text length and the font size.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.a_2 {
	private final float mFontSize;
	private CharSequence mText;

	public b_2(float x, float y, org.andengine.opengl.a.e font, CharSequence text, org.andengine.opengl.d.e vbom) {
		super(x, y);
		mFontSize = ((org.andengine.opengl.a.a_2) font).size;
		setText(text);
	}

	public void a(CharSequence text) {
		setText(text);
	}

	private void setText(CharSequence text) {
		mText = text;
		int longest = 0, lines = 1, length = 0;
		for (int n = 0; n < text.length(); n++) {
			if (text.charAt(n) == '\n') {
				lines++;
				length = 0;
			} else {
				longest = Math.max(longest, ++length);
			}
		}
		j = longest * mFontSize * 0.6f;
		k_3 = lines * mFontSize;
	}
}
