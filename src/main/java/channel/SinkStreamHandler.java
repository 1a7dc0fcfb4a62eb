/*
 * Keeps the sink between onListen and onCancel; mainHandler is bound to the main looper when the
 * handler is built.
 */
package channel;

import android.os.Handler;
import android.os.Looper;

/** An event stream that keeps Dart's sink while Dart listens; subclasses post their events on the main thread. */
public abstract class SinkStreamHandler implements StreamHandler {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null before onListen and after onCancel, so senders check it before use.
     */
    public EventSink eventSink;

    @Override
    public void onListen(Object arguments, EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel() {
        eventSink = null;
    }
}
