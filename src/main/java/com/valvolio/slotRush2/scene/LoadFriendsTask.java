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
        this.owner.owner.userSync.fetchFriendRank();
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
        // must be set before showFriendsDialog, because InviteDialogClickListener reads it.
        this.owner.owner.friends = (List<com.facebook.model.GraphUser>) this.owner.owner.dataStore.get("facebookFriend");
        owner.owner.showFriendsDialog();
        // Dismisses the overlay that onPreExecute showed.
        this.owner.owner.loadingOverlay.dismiss(this.owner.owner, null);
    }

    @Override
    protected void onPreExecute()
    {
        this.owner.owner.loadingOverlay.show(this.owner.owner, null);
        this.owner.owner.loadingOverlay.fadeOut();
    }
}
