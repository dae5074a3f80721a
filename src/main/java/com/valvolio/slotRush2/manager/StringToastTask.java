/*
 * Runnable that ResourceManager.showToast posts with runOnUiThread; it shows a short toast
 * (duration 0, Toast.LENGTH_SHORT) with the given text, using the activity as context.
 */
package com.valvolio.slotRush2.manager;

import android.widget.Toast;

class StringToastTask implements Runnable {
    final ResourceManager owner;
    private final String message;

    StringToastTask(ResourceManager resourceManager, String text) {
        this.owner = resourceManager;
        this.message = text;
    }

    public final void run() {
        Toast.makeText(this.owner.activity, this.message, 0).show();
    }
}
