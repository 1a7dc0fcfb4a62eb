/*
 * publish does not send directly. It posts a kind 11 RecorderTask carrying the detection to
 * mainHandler, which is inherited from SinkStreamHandler.
 */
package app.scanner;

import app.dispatch.RecorderTask;

import channel.SinkStreamHandler;

import detection.parcel.DetectionResult;

/** The scanner's event stream of detections: sent on the main thread while Dart listens (RecorderTask kind 11). */
public final class ScannerEventHandler extends SinkStreamHandler {
    public void publish(DetectionResult detection) {
        mainHandler.post(new RecorderTask(this, 11, detection));
    }
}
