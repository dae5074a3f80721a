/*
 * Shows a whole number as a row of digit sprites, one per decimal digit, each texture taken from
 * digitTextures by digit value. setValue splits the value into digits. layoutDigits then builds
 * the sprites left to right and sizes the container from the last one.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;

import java.util.ArrayList;

import org.andengine.c.c.b;
import org.andengine.opengl.c.d.f;
import org.andengine.opengl.d.e;

public class SizedNumberDisplay extends b {

  private ResourceManager resources = ResourceManager.getInstance();
  
  private ArrayList<Integer> digits = new ArrayList<Integer>();

  private f digitTextures;

  public SizedNumberDisplay(float pX, float pY, f digitTextures, long value, e vbo) {
    super(pX, pY, 0, 0, vbo);
    this.digitTextures = digitTextures;
    setValue(value);
    h(0);
  }

  private void layoutDigits() {
    z();
    float size = 0;
    final int count = digits.size();
    for (int i = 0; i < count; i++) {
      int digit = digits.get(i);
      ScaledSprite digitSprite = new ScaledSprite(size, 0, digitTextures.a(digit), resources.getVertexBufferObjectManager());
      // size is the running x. For example, widths 20, 22 and 20 put the digits at 0, 20 and 42.
      size += digitSprite.b_();
      b(digitSprite);
      // The container height comes from the last digit, and its width from that digit's r() plus
      // b_().
      if (i == count - 1) {
        j(digitSprite.i());
        i(digitSprite.r() + digitSprite.b_());
      }
    }
  }

  public void setValue(final long newValue) {
    digits.clear();
    String s = new StringBuilder().append(newValue).toString();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // A negative value sends "-" to parseInt, which throws NumberFormatException, so only zero
      // or more can be shown.
      digits.add(Integer.parseInt(new StringBuilder().append(c).toString()));
    }
    layoutDigits();
  }

}
