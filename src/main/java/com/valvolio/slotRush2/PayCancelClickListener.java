/*
 * Closes the payment screen from the cancel button, returning RESULT_OK if a verified payment was
 * seen and RESULT_CANCELED otherwise.
 */
package com.valvolio.slotRush2;

import android.app.Activity;
import android.view.View;

class PayCancelClickListener implements View.OnClickListener
{
	final PayActivity activity;
	PayCancelClickListener(PayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!this.activity.paid){
			this.activity.setResult(Activity.RESULT_CANCELED);
		} else {
			this.activity.setResult(Activity.RESULT_OK);
		}
		this.activity.finish();
	}
}
