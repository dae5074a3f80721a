package com.valvolio.slotRush2.facebook;

/**
 * Hands the invite's server answer to the UI thread, which reports it or opens the request dialog.
 */
class InviteSentTask implements Runnable {
	final InviteDialog owner;

	InviteSentTask(InviteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.onInviteSent();
	}
}
