/*
 * Dismisses the activity's shared info dialog, which holds the invite views, when clicked.
 */
package com.valvolio.slotRush2.facebook;

import android.view.View;

class CancelListener implements android.view.View.OnClickListener {
	final InviteDialog owner;
	
CancelListener(InviteDialog owner)
{
this.owner=owner;}

	@Override
	public void onClick(View v) {
		owner.game.activity.infoDialog.dismiss();
		
	}
}
