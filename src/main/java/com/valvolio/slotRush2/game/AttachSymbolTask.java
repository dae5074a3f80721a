/*
 * Runnable queued by SymbolPanels.attachSymbol: on the update thread it calls c with the display
 * on box, sets the display to value, and then calls b with the display on box again.
 */
package com.valvolio.slotRush2.game;

class AttachSymbolTask implements Runnable {
	
	final SymbolPanels owner;
	private final SizedNumberDisplay display;
	private final ScaledSprite box;
	private final int value;

	AttachSymbolTask(SymbolPanels owner, SizedNumberDisplay display, ScaledSprite box,
			int value) {
		this.owner = owner;
		this.display = display;
		this.box = box;
		this.value = value;
	}

	@Override
	public void run() {
		// A null display is skipped; otherwise box must be non-null.
		if (display != null) {
			box.c(display);
			display.setValue(value);
			box.b(display);
		}
	}
}
