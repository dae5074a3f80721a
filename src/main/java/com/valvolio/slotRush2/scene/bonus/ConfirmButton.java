/*
 * Submits the picked gems. It refuses with a toast when none are picked; otherwise it locks itself
 * and runs ExchangeRequest on a new thread, so the network call stays off the caller's thread.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class ConfirmButton extends PressableButton {
  final ExchangeBuilder builder;

  ConfirmButton(ExchangeBuilder builder, float x, float y, d texture) {
    super(x, y, texture);
    this.builder = builder;
  }

  @Override
  public void onClick()
  {
    if (this.builder.page.gemCount == 0) {
      this.builder.page.resources.showToastResource(R.string.refreshBalance);
    } else {
      // ExchangeRequest clears this lock only when the request fails. On success the lock stays
      // while the scene exits.
      setInputLocked(true);
      new Thread(new ExchangeRequest(this)).start();
    }
  }
}
