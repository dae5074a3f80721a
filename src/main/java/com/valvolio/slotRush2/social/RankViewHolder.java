/*
 * Caches a leaderboard row's seven child views, kept as the row's tag; SendGiftTask later changes
 * its giftButton.
 */
package com.valvolio.slotRush2.social;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;

class RankViewHolder {
	ImageView rankIcon;
	TextView rankText;
	ProfilePictureView avatar;
	TextView nameText;
    TextView goldText;
    TextView levelText;
    ImageView giftButton;
}
