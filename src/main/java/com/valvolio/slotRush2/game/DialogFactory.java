package com.valvolio.slotRush2.game;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

public class DialogFactory {

	/**
	 * Factory method for creating a version-appropriate AlertDialog.Builder.
	 * Uses theme 2 (Holo dark) on API 11+, default theme on older versions.
	 */
	@SuppressLint("InlinedApi")
	public static AlertDialog.Builder createBuilder(Context context) {
		if (Build.VERSION.SDK_INT >= 11) {
			// The themed constructor exists only from API 11, hence the version check and the lint
			// suppression.
			return new AlertDialog.Builder(context, 2);
		} 
		return new AlertDialog.Builder(context);
	}
}
