/*
 * Starts the invite flow by calling sendInvites on its dialog when clicked.
 */
package com.valvolio.slotRush2.facebook;

import android.view.View;

class SendListener implements android.view.View.OnClickListener {
	final InviteDialog owner;
	
SendListener(InviteDialog owner)
{
this.owner=owner;}

	@Override
	public void onClick(View v) {
			owner.sendInvites();
	}
}
