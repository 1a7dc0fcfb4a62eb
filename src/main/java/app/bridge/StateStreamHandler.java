/*
 * Relays boolean state changes from any thread by posting a CallbackTask to the mainHandler
 * inherited from SinkStreamHandler.
 */
package app.bridge;

import app.dispatch.CallbackTask;

import channel.SinkStreamHandler;

/** An event stream of a boolean state: each change is sent on the main thread while Dart listens (CallbackTask kind 4). */
public final class StateStreamHandler extends SinkStreamHandler {
    public void onStateChanged(boolean state) {
        mainHandler.post(new CallbackTask(this, state, 4));
    }
}
