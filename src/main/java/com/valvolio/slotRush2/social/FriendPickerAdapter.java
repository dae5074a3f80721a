/*
 * Feeds a list of friends where each row shows a checkbox, a profile picture and a name, and keeps
 * one Boolean per friend in checkedStates, matched to friends by index. getView reuses a recycled
 * row's holder, fits a new CheckChangeListener for the row's position and then fills the row; that
 * listener writes each toggle back into checkedStates. setAllChecked overwrites every flag and
 * asks the list to redraw, so the boxes follow the new flags.
 */
package com.valvolio.slotRush2.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.model.GraphUser;
import com.facebook.widget.ProfilePictureView;
import com.valvolio.slotRush2.R;

import java.util.ArrayList;
import java.util.List;

public class FriendPickerAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    public List<GraphUser> friends;
    /**
     * Sized to friends once, in the constructor; nothing here adds to it later.
     */
    public List<Boolean> checkedStates;

    public FriendPickerAdapter(Context context, List<GraphUser> friends) {

        inflater = LayoutInflater.from(context);
        this.friends = friends;
        this.checkedStates = new ArrayList<Boolean>();

        // Initialize all checkboxes to false
        for (int i = 0; i < this.friends.size(); i++)
            checkedStates.add(false);
    }

    // Helper method to update all checkboxes to a specified checked/unchecked state
    public void setAllChecked(Boolean checked) {
        for (int i = 0; i < checkedStates.size(); i++)
            checkedStates.set(i, checked);

        // Without this, rows already on screen keep their old checkbox state until they are bound
        // again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        FriendViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.friend_picker_row, null);

            holder = new FriendViewHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.FriendPicker_checkBox);
            holder.avatar = (ProfilePictureView) view.findViewById(R.id.FriendRank_avatar);
            holder.nameText = (TextView) view.findViewById(R.id.FriendPicker_name);

            view.setTag(holder);
        } else {
            holder = (FriendViewHolder) view.getTag();
        }

        // Rebind the listener to this row's position, since views are recycled
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));

        holder.avatar.setProfileId(friends.get(position).getId());
        holder.nameText.setText(friends.get(position).getName());
        // setChecked fires the listener only when the state changes, and because the listener was
        // just rebound, it writes this same value back to this row's slot rather than to the slot
        // of the row this view showed before.
        holder.checkBox.setChecked(checkedStates.get(position));
        return view;
    }
}
