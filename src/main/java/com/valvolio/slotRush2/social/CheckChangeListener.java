/*
 * Writes a checkbox's new checked state into the adapter's checkedStates list, at the row position
 * captured when this listener was built.
 */
package com.valvolio.slotRush2.social;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Index into checkedStates; List.set throws if it falls outside that list.
     */
    private final int position;
	final FriendPickerAdapter adapter;

    CheckChangeListener( FriendPickerAdapter adapter,int position) {
        this.position = position;
		this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Update the data structure for maintaining cb selections
        adapter.checkedStates.set(position, isChecked);
    }

}
