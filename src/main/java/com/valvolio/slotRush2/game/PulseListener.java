/*
 * Particle listener attached by BalancePanel. For each emitter passed to a, it builds a 2-second o
 * modifier from 0 to the scaled value of a.a(0.3f, 1), calls a(true) on it, and hands it to
 * emitter.a(); b does nothing.
 */
package com.valvolio.slotRush2.game;

import org.andengine.c.b.c.d;
import org.andengine.c.f.e;
import org.andengine.d.g.a;

class PulseListener implements d<e> {
	final BalancePanel panel;

	PulseListener(BalancePanel balancePanel) {
		panel = balancePanel;
	}

	@Override
	public void a(
			org.andengine.c.b.a_2<e> emitter) {
		org.andengine.c.a.o scale = new org.andengine.c.a.o(2, 0, panel.resources.scaleWidth(a
				.a(0.3f, 1)));
		scale.a(true);
		emitter.a().a(scale);
	}

	@Override
	public void b(
			org.andengine.c.b.a_2<e> emitter) {
	}
}
