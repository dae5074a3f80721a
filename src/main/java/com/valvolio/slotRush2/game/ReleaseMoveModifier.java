/*
 * Subclass of o used by PressableButton for its release step. Its a override calls super.a first
 * and then, if clickPending is set, calls onClick once and clears the flag.
 */
package com.valvolio.slotRush2.game;

import org.andengine.c.a.o;
import org.andengine.c.c_2;

class ReleaseMoveModifier extends o {

  final PressableButton button;

  ReleaseMoveModifier(PressableButton button, float inDuration, float fromValue, float toValue) {
    super(inDuration, fromValue, toValue);
    this.button = button;
  }

  @Override
  protected void a(c_2 pItem) {
    super.a(pItem);
    if (this.button.clickPending) {
      this.button.onClick();
      // Cleared after onClick, so a later run of this modifier does not repeat the click unless a
      // new touch sets the flag again.
      this.button.clickPending = false;
    }
  }

}
