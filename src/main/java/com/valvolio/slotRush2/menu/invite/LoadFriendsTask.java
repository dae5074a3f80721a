/*
 * AsyncTask that loads invite data before the invite scene is built. onPreExecute shows the
 * loading overlay over the main scene and calls fadeOut on it. doInBackground calls fetchInvites
 * on a worker thread. onPostExecute, on the UI thread, reads friends, user info and invited count
 * from the data store. It then builds the pages, scroller and indicator row, attaches the scroller
 * and row, and dismisses the overlay.
 */
package com.valvolio.slotRush2.menu.invite;

import android.os.AsyncTask;

import com.facebook.model.GraphUser;
import com.valvolio.slotRush2.game.LoadingOverlay;
import com.valvolio.slotRush2.model.UserInfo;

import java.util.List;

import org.andengine.c.c_2;

class LoadFriendsTask extends AsyncTask<Void, Void, Void> {
    final InviteScene scene;

    LoadFriendsTask(InviteScene scene) {
        this.scene = scene;
    }

    @Override
    protected Void doInBackground(Void... params) {
        scene.facebookClient.fetchInvites();
        return null;
    }
    @Override
    protected void onPostExecute(Void result) {
        scene.friends = (List<GraphUser>) scene.dataStore.get("facebookFriend");
        scene.userInfo = (UserInfo) scene.dataStore.get("userInfo");
        // The cast unboxes the invited entry, so a missing entry throws here.
        scene.invitedCount = (Integer) scene.dataStore.get("invited");
        scene.setShowBackground(false);
        scene.addDimOverlay();
        // Order matters: pages first, then the scroller, then the row sized from pages, then the
        // layout that needs all three.
        scene.addPages(scene.pageType1, scene.pageType2, scene.pageType3, scene.pageType4);
        scene.createScroller();
        scene.createRowLayer();
        scene.layoutRows();

        // The scroller and row are attached only after layoutRows has filled them.
        scene.b((c_2) scene.scroller);
        scene.b((c_2) scene.rowLayer);
        LoadingOverlay.getInstance().dismiss(scene.mainScene, null);
    }

    @Override
    protected void onPreExecute() {
        LoadingOverlay.getInstance().show(scene.mainScene, null);
        LoadingOverlay.getInstance().fadeOut();
    }
}
