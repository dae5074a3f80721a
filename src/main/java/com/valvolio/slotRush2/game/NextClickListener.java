package com.valvolio.slotRush2.game;

import android.view.View;

/**
 * Click listener that moves its InfoDialog to the next item, holding index at count - 1 at most,
 * then redraws it through showItem.
 */
class NextClickListener implements View.OnClickListener {
	final InfoDialog dialog;

	NextClickListener(final InfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {
		this.dialog.index++;

		if (this.dialog.index > this.dialog.count - 1) {
			this.dialog.index = this.dialog.count - 1;
		}

		this.dialog.showItem();
	}
}
