package app.scanner;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.RecorderTask;

import channel.EventSink;
import channel.StreamHandler;

import detection.parcel.DetectionResult;

/** The scanner's event stream of detections: sent on the main thread while Dart listens (RecorderTask kind 11). */
public final class ScannerEventHandler implements StreamHandler {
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

    public void publish(DetectionResult detection) {
        mainHandler.post(new RecorderTask(this, 11, detection));
    }
}
