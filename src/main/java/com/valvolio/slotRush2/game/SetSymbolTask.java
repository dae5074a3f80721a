/*
 * Runnable queued by SymbolPanels.setSymbolLater: on the update thread it sets the display to
 * value, and a null display is skipped.
 */
package com.valvolio.slotRush2.game;

class SetSymbolTask implements Runnable {
	
	final SymbolPanels owner;
	private final SizedNumberDisplay display;
	private final int value;

	SetSymbolTask(SymbolPanels owner, SizedNumberDisplay display, int value) {
		this.owner = owner;
		this.display = display;
		this.value = value;
	}

	@Override
	public void run() {
		if (display != null) {
			display.setValue(value);
		}
	}
}
