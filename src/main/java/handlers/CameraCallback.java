/*
 * Hands the camera the stream's sink when Dart starts listening, and sets it back to null on
 * cancel; the camera writes frames to whatever sink it holds.
 */
package handlers;

import channel.EventSink;
import channel.StreamHandler;

import io.flutter.plugins.camera.Camera;

/** Kind 18: the image stream's handler; the camera sends frames to the sink while Dart listens. */
public final class CameraCallback implements StreamHandler {

    private final Camera camera;
    public final int kind;

    public CameraCallback(Camera camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        camera.imageStreamSink = events;
    }

    @Override
    public void onCancel() {
        camera.imageStreamSink = null;
    }
}
