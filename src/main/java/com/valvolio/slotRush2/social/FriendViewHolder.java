/*
 * Caches a friend picker row's checkbox, avatar and name views, stored as the row's tag.
 */
package com.valvolio.slotRush2.social;

import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;

class FriendViewHolder {
    CheckBox checkBox;
    ProfilePictureView avatar;
    TextView nameText;
}
