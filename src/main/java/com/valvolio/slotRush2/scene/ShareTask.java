package com.valvolio.slotRush2.scene;

import android.app.Activity;

/**
 * The app URL, web URL and package name are read from player when run executes, not when the task
 * is built.
 */
class ShareTask implements Runnable
{
    final MainScene owner;

    private final Activity activity;

    private final com.valvolio.slotRush2.model.PlayerInfo player;

    private final String link;

    ShareTask(MainScene owner, com.valvolio.slotRush2.model.PlayerInfo player, String link, Activity activity)
    {
        this.owner = owner;
        this.player = player;
        this.link = link;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        com.valvolio.slotRush2.api.UpdateHelper.resolveAndOpenLink(this.player.getAppUrl(), this.player.getWebUrl(), this.link, this.player.getPackageName(), this.activity);
    }
}
