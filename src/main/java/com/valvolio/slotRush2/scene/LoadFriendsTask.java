package com.valvolio.slotRush2.scene;

import android.os.AsyncTask;

import java.util.List;

/**
 * loadFriends runs on a background thread. The other callbacks run on the UI thread.
 */
class LoadFriendsTask extends AsyncTask<Void, Void, Void>
{

    final TapSprite owner;

    LoadFriendsTask(TapSprite owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return this.loadFriends(params);
    }

    protected Void loadFriends(Void... params)
    {
        this.owner.owner.dataSource.fetchFriends();
        return null;
    }

    @Override
    protected void onPostExecute(final Void result)
    {
        this.onLoadFinished(result);
    }

    @SuppressWarnings("unchecked")
    protected void onLoadFinished(final Void result)
    {
        // The cast is unchecked, so a wrong cache type fails only when an element is used. friends
        // must be set before showFriendsDialog, because DismissClickListener reads it.
        this.owner.owner.friends = (List<com.valvolio.slotRush2.model.Friend>) this.owner.owner.friendCache.get("facebookFriend");
        owner.owner.showFriendsDialog();
        // Detaches the loadingText that onPreExecute attached.
        this.owner.owner.items.detach(this.owner.owner.loadingText, null);
    }

    @Override
    protected void onPreExecute()
    {
        this.owner.owner.items.attach(this.owner.owner.loadingText, null);
        this.owner.owner.items.show();
    }
}
