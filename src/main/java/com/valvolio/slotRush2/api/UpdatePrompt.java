/*
 * Shows the new-version dialog when run, after UpdateHelper.showUpdateIfNeeded posts it to the UI
 * thread. The neutral button hands off to UpdatePromptClickListener to install or download the
 * update, and the negative button only dismisses the dialog.
 */
package com.valvolio.slotRush2.api;

import android.app.Activity;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.DialogFactory;
import com.valvolio.slotRush2.manager.PlayerData;

class UpdatePrompt
  implements Runnable
{
  private final Activity activity;
  private final PlayerData preferences;

  UpdatePrompt(Activity activity, PlayerData preferences)
  {
    this.activity = activity;
    this.preferences = preferences;
  }

  public void run()
  {
    DialogFactory.createBuilder(this.activity).setTitle(R.string.dialog_title_new_version).setMessage(R.string.dialog_text_new_version).setNeutralButton(17039370, new UpdatePromptClickListener(this, activity, preferences)).setNegativeButton(17039360, new DismissClickListener(this)).create().show();
  }
}
