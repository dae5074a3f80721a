/*
 * Wraps an InputStream, passing each read straight through while counting the bytes it returns.
 * After each successful read it turns the count into a whole percentage of the expected total. It
 * tells the ProgressListener only when that percentage has grown, so the listener sees rising
 * values and no repeats.
 */
package com.valvolio.slotRush2.api;

import com.valvolio.slotRush2.game.ProgressListener;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {

    private InputStream source;

    private long bytesRead;

    private long lastReported;

    private long bytesPerPercent;
    private ProgressListener listener;

    public ProgressInputStream(InputStream inputstream, ProgressListener l, long total) {
        bytesRead = 0L;
        lastReported = 0L;
        source = inputstream;
        // Integer division, so a total of 5000 gives 50 bytes per percent, and anything under 100
        // gives 0, which turns reporting off.
        bytesPerPercent = total / 100L;
        listener = l;
    }

    private void reportProgress() {
        // no percentage can be computed when the total is unknown or below 100 bytes
        if (bytesPerPercent <= 0L)
            return;
        long percentage = bytesRead / bytesPerPercent;
        // For example, with 50 bytes per percent, 1234 bytes read gives 24. A later read that
        // still gives 24 reports nothing.
        if (percentage > lastReported) {
            lastReported = percentage;
            listener.setProgress((int) lastReported);
        }
    }

    @Override
    public int read() throws IOException {
        int value = source.read();
        // -1 marks end of stream and is not counted. A buffer read that returns 0 adds nothing.
        if (value != -1) {
            bytesRead++;
            reportProgress();
        }
        return value;
    }

    @Override
    public int read(byte buffer[]) throws IOException {
        int count = source.read(buffer);
        if (count != -1) {
            bytesRead += count;
            reportProgress();
        }
        return count;
    }

    @Override
    public int read(byte buffer[], int offset, int length) throws IOException {
        int count = source.read(buffer, offset, length);
        if (count != -1) {
            bytesRead += count;
            reportProgress();
        }
        return count;
    }
}
