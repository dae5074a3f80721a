package com.valvolio.slotRush2.manager;

import android.content.Context;

public class PlayerData {
	public static PlayerData getInstance(Context context) {
		return null;
	}
}
