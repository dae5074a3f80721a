package com.valvolio.slotRush2.game;

import android.view.View;

/**
 * Click listener that dismisses the InfoDialog it was built with when tapped.
 */
class CloseClickListener implements View.OnClickListener {
	final InfoDialog dialog;

	CloseClickListener(final InfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {
		this.dialog.dismiss();
	}
}
