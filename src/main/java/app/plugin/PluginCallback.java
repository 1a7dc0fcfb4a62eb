/*
 * The codec operations a caller drives: start, flush and shutdown, queueing plain or encrypted
 * input buffers by index with a time and flags, and setting parameters.
 */
package app.plugin;

import android.os.Bundle;

import drm.DecryptInfo;

/** Queues input buffers into a codec and passes parameters to it. */
public interface PluginCallback {
    void start();

    void flush();

    void shutdown();

    void queueInputBuffer(int index, int size, long timeUs, int flags);

    void queueSecureInputBuffer(int index, DecryptInfo info, long timeUs, int flags);

    void setParameters(Bundle parameters);
}
