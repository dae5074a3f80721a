/*
 * Entity that shows a long as a row of digit sprites. setValue splits the decimal text into
 * digits, and layoutDigits builds one ScaledSprite per digit from the atlas, placed left to right.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;

import java.util.ArrayList;

import org.andengine.opengl.c.d.f;
import org.andengine.opengl.d.e;

public class NumberDisplay extends org.andengine.c.a_2 {

	private ResourceManager resources = ResourceManager.getInstance();
	private ArrayList<Integer> digits = new ArrayList<Integer>();
	private f atlas;

	public NumberDisplay(float x, float y, f atlas, long init,
			e vbo) {
		super(x, y);
		this.atlas = atlas;
		setValue(init);
	}

	private void layoutDigits() {
		// layoutDigits runs on every setValue, and z() is called before the new sprites are added.
		z();
		int len = digits.size();
		float digW = 0, digH = 0, nextX = 0;
		for (int i = 0; i < len; i++) {
			int digit = digits.get(i);
			ScaledSprite digitSprite = new ScaledSprite(nextX, 0,
					atlas.a(digit), resources.getVertexBufferObjectManager());
			nextX += digitSprite.b_();
			digH = digitSprite.i() / 2;
			b(digitSprite);
			digW += digitSprite.b_();
		}
		// Passes half the summed b_() values and the last sprite's i() halved. For 345 with digits
		// of b_() 20 each, the first argument is 30.
		f(digW / 2, digH);
	}

	public void setValue(long value) {
		digits.clear();
		String numStr = value + "";
		for (int i = 0; i < numStr.length(); i++) {
			char digit = numStr.charAt(i);
			// For a negative value the '-' character reaches parseInt and throws
			// NumberFormatException.
			digits.add(Integer.parseInt(digit + ""));
		}
		layoutDigits();
	}
}
