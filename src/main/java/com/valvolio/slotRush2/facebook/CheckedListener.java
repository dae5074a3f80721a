/*
 * Passes the select-all checkbox's new checked state to the friend adapter's setAllChecked.
 */
package com.valvolio.slotRush2.facebook;

import android.widget.CompoundButton;

class CheckedListener implements CompoundButton.OnCheckedChangeListener {
	final InviteDialog owner;
	
CheckedListener(InviteDialog owner)
{
this.owner=owner;}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		owner.friendAdapter.setAllChecked(isChecked);
	}
}
