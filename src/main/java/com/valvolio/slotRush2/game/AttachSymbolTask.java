package com.valvolio.slotRush2.game;

class AttachSymbolTask implements Runnable {
	
	final SymbolPanels owner;
	private final SizedNumberDisplay reel;
	private final ScaledSprite symbolSprite;
	private final int index;

	AttachSymbolTask(SymbolPanels owner, SizedNumberDisplay display, ScaledSprite symbol,
			int idx) {
		this.owner = owner;
		reel = display;
		symbolSprite = symbol;
		index = idx;
	}

	@Override
	public void run() {
		// A null reel is skipped; otherwise symbolSprite must be non-null.
		if (reel != null) {
			symbolSprite.c(reel);
			reel.setValue(index);
			symbolSprite.b(reel);
		}
	}
}
