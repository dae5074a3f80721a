package com.valvolio.slotRush2.game;

import android.view.View;

/**
 * Click listener that moves its InfoDialog back one item, never below index 0, then redraws it
 * through showItem.
 */
class PrevClickListener implements View.OnClickListener {
	final InfoDialog dialog;

	PrevClickListener(final InfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {
		this.dialog.index--;

		if (this.dialog.index < 0) {
			this.dialog.index = 0;
		}

		this.dialog.showItem();
	}
}
