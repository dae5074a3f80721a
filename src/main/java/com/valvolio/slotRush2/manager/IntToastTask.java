/*
 * Runnable that ResourceManager.showToastResource posts with runOnUiThread; it shows a short toast
 * (duration 0, Toast.LENGTH_SHORT) for the resource id given at construction.
 */
package com.valvolio.slotRush2.manager;

import android.widget.Toast;

class IntToastTask implements Runnable {
    final ResourceManager owner;
    private final int messageId;

    IntToastTask(ResourceManager resourceManager, int resId) {
        this.owner = resourceManager;
        this.messageId = resId;
    }

    public final void run() {
        Toast.makeText(this.owner.activity, this.messageId, 0).show();
    }
}
