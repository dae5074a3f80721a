/*
 * Holds the number displays for lines, bet, win and total bet. Each init method builds its display
 * from a tiled region of the level's resource file, using the same 16, 10, 1 arguments, and
 * replaces any earlier display. attachSymbol and setSymbolLater queue their work on the update
 * thread, while setSymbol applies the value at once on the calling thread.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.LevelConfig;

import org.andengine.opengl.c.d.f;

public class SymbolPanels {

	public SizedNumberDisplay linesDisplay, betDisplay, winDisplay, totalBetDisplay;
	private ResourceManager resources = ResourceManager
			.getInstance();

	/**
	 * The four init methods differ only in which field they assign.
	 */
	public void initLinesDisplay(float x, float y, LevelConfig spec, int val) {
		f atlas = resources.getTiledRegion(spec.getResFile(),
				16, 10, 1, false);
		linesDisplay = new SizedNumberDisplay(x, y, atlas, val,
				resources.getVertexBufferObjectManager());
	}

	/**
	 * box must be non-null whenever display is, because AttachSymbolTask calls it. The value is
	 * applied later on the update thread, not before this method returns.
	 */
	public void attachSymbol(final ScaledSprite box,
			SizedNumberDisplay display, final int val) {
		resources.runOnUpdateThread(new AttachSymbolTask(this, display,
				box, val));
	}

	/**
	 * Unlike setSymbolLater, this runs right away on whichever thread calls it; a null display is
	 * ignored.
	 */
	public void setSymbol(SizedNumberDisplay display, final int val) {
		if (display != null)
			display.setValue(val);
	}

	/**
	 * box is not used; only the value is queued.
	 */
	public void setSymbolLater(final BlinkOverlay box,
			SizedNumberDisplay display, final int val) {
		resources.runOnUpdateThread(new SetSymbolTask(this, display, val));
	}

	public void initBetDisplay(float x, float y, LevelConfig spec, int val) {
		f atlas = resources.getTiledRegion(spec.getResFile(),
				16, 10, 1, false);
		betDisplay = new SizedNumberDisplay(x, y, atlas, val,
				resources.getVertexBufferObjectManager());
	}

	public void initWinDisplay(float x, float y, LevelConfig spec, int val) {
		f atlas = resources.getTiledRegion(spec.getResFile(),
				16, 10, 1, false);
		winDisplay = new SizedNumberDisplay(x, y, atlas, val,
				resources.getVertexBufferObjectManager());
	}

	public void initTotalBetDisplay(float x, float y, LevelConfig spec, int val) {
		f atlas = resources.getTiledRegion(spec.getResFile(),
				16, 10, 1, false);
		totalBetDisplay = new SizedNumberDisplay(x, y, atlas, val,
				resources.getVertexBufferObjectManager());
	}
}
