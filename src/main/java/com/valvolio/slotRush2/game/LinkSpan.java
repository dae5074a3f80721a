package com.valvolio.slotRush2.game;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable part of InfoDialog's link text; a tap opens url.
 */
class LinkSpan extends ClickableSpan {
	final InfoDialog dialog;
	private final String url;

	LinkSpan(InfoDialog dialog, String url) {
		this.dialog = dialog;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		this.dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
