/*
 * Worker for InviteDialog.sendInvites: it sends the selected ids to the server and stores the
 * response and its Status on the dialog. It then posts InviteSentTask to the UI thread every time,
 * even after an exception.
 */
package com.valvolio.slotRush2.facebook;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;

class InviteRunnable implements Runnable {
	final InviteDialog owner;
	
InviteRunnable(InviteDialog owner)
{
this.owner=owner;}

	@Override
	public void run() {
		try {
			owner.response = ApiClient.inviteFriends(SlotMachineActivity.gameTag, owner.selectedIds);
			owner.statusCode = owner.response.getInt("Status");
		} catch (Exception ex) {
			owner.game.activity.loadingDialog.dismiss();
			ex.printStackTrace();
		}
		owner.game.activity.runOnUiThread(new InviteSentTask(owner));
	}
}
