package com.valvolio.slotRush2.social;

import android.view.View;

/**
 * Sends a gift to the userId of the row at the position captured when the row was bound.
 */
class RankClickListener implements View.OnClickListener{
	private final int position;
	final FriendRankAdapter adapter;
	
	RankClickListener(FriendRankAdapter adapter,int position) {
		this.position=position;
		this.adapter=adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.holder = (RankViewHolder) ((View) v.getParent()).getTag();
		adapter.sendGift(adapter.rankList.get(position).getUserId());
	}

}
