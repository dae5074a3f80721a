/*
 * Drives a friend leaderboard list whose rows are the "friendRank" list from the shared DataStore,
 * taking list order as rank. getView binds the rank, name, level, gold, avatar and gift button,
 * and fits a RankClickListener that records the tapped row's holder and calls sendGift. sendGift
 * runs a SendGiftTask on a new thread, and that task reads resources, missions and holder from
 * this adapter. The friends list passed to the constructor is not kept.
 */
package com.valvolio.slotRush2.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.model.GraphUser;
import com.facebook.widget.ProfilePictureView;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend leaderboard built from DataStore "friendRank". Each ItemInfo supplies the name
 * (name), points (experience), gold (currency), profile id and gift target (userId), and gift
 * state (giftCount).
 */
public class FriendRankAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private DataStore dataManager;
	private PlayerData player;
	ArrayList<ItemInfo> rankList;
	MissionManager missions;
	ResourceManager resources;
	/**
	 * Holds the holder of the row last bound or tapped. SendGiftTask changes the button in this
	 * holder.
	 */
	RankViewHolder holder;

	public FriendRankAdapter(Context context, List<GraphUser> friends) {
		dataManager = DataStore.getInstance();
		resources = ResourceManager.getInstance();
		player = PlayerData.getInstance(resources.activity);
		inflater = LayoutInflater.from(context);
		// The list is held rather than copied, so getCount and getView read whatever it contains
		// when they are called; the cast assumes the store holds an ArrayList under this key.
		rankList = (ArrayList<ItemInfo>) dataManager.get("friendRank");
		missions = MissionManager.getInstance();
	}

	@Override
	public int getCount() {
		return rankList.size();
	}

	@Override
	public Object getItem(int position) {
		return rankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place in the list, not the
		// friend.
		return position;
	}

	final void sendGift(String userId) {
		// The call in SendGiftTask runs off the UI thread; the task posts its button change back
		// through runOnUiThread.
		new Thread(new SendGiftTask(this,userId)).start();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.friend_rank_row, null);

			holder = new RankViewHolder();
            holder.rankIcon = (ImageView) view
					.findViewById(R.id.FriendRank_icon);
			holder.rankText = (TextView) view.findViewById(R.id.FriendRank_ranktext);
            holder.avatar = (ProfilePictureView) view
					.findViewById(R.id.FriendRank_avatar);
			holder.nameText = (TextView) view
					.findViewById(R.id.FriendRank_level);
            holder.goldText = (TextView) view
                    .findViewById(R.id.FriendRank_gold);
            holder.levelText = (TextView) view.findViewById(R.id.FriendRank_rank);
			holder.giftButton = (ImageView) view.findViewById(R.id.FriendRank_giftButton);
			
            view.setTag(holder);
		} else {
			holder = (RankViewHolder) view.getTag();
		}
		// A new listener on every bind, because a recycled view would otherwise keep the position
		// of the row it showed before.
		holder.giftButton.setOnClickListener(new RankClickListener(this,position));
		
		// The top three positions show medal icons with empty rank text. Other rows show no icon
		// and the rank, one past the position, so position 3 shows "4".
		if (position == 0) {
			holder.rankIcon.setImageResource(R.drawable.player_rank_one);
            holder.rankText.setText("");
        } else if (position == 1) {
			holder.rankIcon.setImageResource(R.drawable.player_rank_two);
            holder.rankText.setText("");
        } else if (position == 2) {
			holder.rankIcon.setImageResource(R.drawable.player_rank_three);
            holder.rankText.setText("");
        } else {
			holder.rankIcon.setImageDrawable(null);
			holder.rankText.setText(""+(position + 1));
		}

        holder.nameText.setText(rankList.get(position).getName());
        // The level is derived from the points held in experience.
        holder.levelText.setText("Lv"+ UpdateHelper.levelForPoints(rankList.get(position).getExperience()));
        holder.goldText.setText(""+rankList.get(position).getCurrency());
		
		// A row whose name equals the player's user name skips the gift image update; every other
		// row shows the active image when giftCount is 0 and the disabled image for any other
		// count, negative ones included.
		if (!player.getUserName().equals(rankList.get(position).getName())) {
			if (rankList.get(position).getGiftCount()==0) {
				holder.giftButton.setImageResource(R.drawable.button_gift);
			}
			else {
				holder.giftButton.setImageResource(R.drawable.button_gift_disable);
			}
		}
        // The same userId that RankClickListener passes to sendGift for this row.
        holder.avatar.setProfileId(rankList.get(position).getUserId());

		return view;
	}
}
