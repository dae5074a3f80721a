package com.valvolio.slotRush2.game;

class SetSymbolTask implements Runnable {
	
	final SymbolPanels owner;
	private final SizedNumberDisplay reel;
	private final int index;

	SetSymbolTask(SymbolPanels owner, SizedNumberDisplay display, int idx) {
		this.owner = owner;
		reel = display;
		index = idx;
	}

	@Override
	public void run() {
		// A panel not yet initialised is null and is skipped.
		if (reel != null) {
			reel.setValue(index);
		}
	}
}
