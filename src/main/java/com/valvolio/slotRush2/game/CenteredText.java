/*
 * Text element that pads its string with spaces to a fixed 9-character width so the text sits in
 * the middle. After each change it re-offsets itself by half the room left inside containerWidth.
 */
package com.valvolio.slotRush2.game;

import org.andengine.c.g.b_2;
import org.andengine.opengl.a.e;

public class CenteredText extends b_2 {
  private static int maxChars = 9;
  private float containerWidth = 0;

  public CenteredText(float pX, float pY, e font, CharSequence text, org.andengine.opengl.d.e vbo, float totalWidth) {
    super(pX, pY, font, padCentered(text), vbo);
    containerWidth = totalWidth;
  }

  private static CharSequence padCentered(CharSequence text) {
    // Odd lengths are counted one longer. For example, "ab" gives tlen 2 and offset 3, so the
    // result is three spaces, "ab", then four spaces, 9 characters.
    int tlen = (text.length() % 2 == 0) ? text.length() : text.length() + 1;
    if (tlen <= maxChars) {
      StringBuffer sb = new StringBuffer();
      int offset = (maxChars - tlen) / 2;
      for (int i = 0; i < maxChars; i++) {
        if (i == offset && tlen > 0) {
          sb.append(text);
          i += (tlen - 1);
        } else
          sb.append(" ");
      }
      return new String(sb);
    }
    // Text longer than the width is cut to its first 9 characters.
    return text.subSequence(0, maxChars);
  }

  @Override
  public void a(CharSequence pText) {
    super.a(padCentered(pText));
    // For example, containerWidth 200 and a b_() of 120 give an offset of 40.
    d((containerWidth - b_()) / 2);
  }

}
