package com.valvolio.slotRush2.social;

import com.valvolio.slotRush2.R;

/**
 * Runs on the UI thread after a gift is sent: the row's gift button shows as disabled.
 */
class GiftDisableTask implements Runnable {
	private final RankViewHolder holder;

	GiftDisableTask(RankViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.giftButton.setImageResource(R.drawable.button_gift_disable);
	}
}
