/*
 * Particle initializer for the spinner. Its a builds an o modifier from 3, 0 and a scaleWidth of
 * org.andengine.d.g.a.a(0.5f, 1.5f), then attaches it to particleSystem.a(); b does nothing.
 */
package com.valvolio.slotRush2.levelselect;

import org.andengine.c.a.o;
import org.andengine.c.b.a_2;

class ModifierInitializer implements org.andengine.c.b.c.d<org.andengine.c.f.e> {
	final LevelButton button;

	ModifierInitializer(LevelButton button) {
		this.button = button;
	}

	@Override
	public void a(a_2<org.andengine.c.f.e> particleSystem) {
		o scale = new o(3, 0, 
				button.resources.scaleWidth(org.andengine.d.g.a.a(0.5f, 1.5f)));
		scale.a(true);
		particleSystem.a().a(scale);
	}

	@Override
	public void b(a_2<org.andengine.c.f.e> particleSystem) {
	}
}
