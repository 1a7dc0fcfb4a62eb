package app.bridge;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.CallbackTask;

import channel.EventSink;
import channel.StreamHandler;

/** An event stream of a boolean state: each change is sent on the main thread while Dart listens (CallbackTask kind 4). */
public final class StateStreamHandler implements StreamHandler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public EventSink eventSink;

    @Override
    public void onListen(Object arguments, EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel() {
        eventSink = null;
    }

    public void onStateChanged(boolean state) {
        mainHandler.post(new CallbackTask(this, state, 4));
    }
}
