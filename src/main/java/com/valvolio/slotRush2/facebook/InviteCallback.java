/*
 * Ends an invite by showing a success or failure toast according to the dialog result. The request
 * id is ignored. The info dialog is then dismissed in either case.
 */
package com.valvolio.slotRush2.facebook;

import android.widget.Toast;

import com.valvolio.slotRush2.R;

class InviteCallback implements ResultListener {
	final InviteDialog owner;
	
InviteCallback(InviteDialog owner)
{
this.owner=owner;}

		@Override
		public void onResult(boolean success, String id) {
			if (success) {
				Toast.makeText(owner.game.activity, R.string.invite_friends_success, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(owner.game.activity, R.string.invite_friends_fail, Toast.LENGTH_SHORT).show();
			}
			owner.game.activity.infoDialog.dismiss();
		}
}
