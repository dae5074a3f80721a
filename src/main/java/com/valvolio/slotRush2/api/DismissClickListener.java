/*
 * Negative-button handler for the update dialog; its click does nothing itself, so the dialog is
 * just dismissed.
 */
package com.valvolio.slotRush2.api;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final UpdatePrompt owner;

	DismissClickListener(UpdatePrompt owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
