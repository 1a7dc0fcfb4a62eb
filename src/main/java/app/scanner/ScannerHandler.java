/*
 * Handles the scanner's method channel. Only analyzeImage is accepted, and its result is stored to
 * be answered later; every other method is answered as not implemented. The on methods never
 * answer directly: each one posts a RecorderTask to the main looper.
 */
package app.scanner;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.RecorderTask;
import app.model.CameraStartInfo;

import channel.MethodCall;
import channel.MethodCallHandler;
import channel.MethodResult;

import java.util.List;

/**
 * The scanner's method channel: an analyzeImage call waits in {@link #pendingResult} for the
 * barcodes (RecorderTask kind 15) or an error (kind 12); start replies go through kinds 13 and 14.
 * Replies are posted on the main thread.
 */
public final class ScannerHandler implements MethodCallHandler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public MethodResult pendingResult;

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        if ("analyzeImage".equals(call.method)) {
            // Only one result is held, so a later analyzeImage call replaces it.
            pendingResult = result;
        } else {
            result.notImplemented();
        }
    }

    public void onBarcodes(List<?> barcodes) {
        mainHandler.post(new RecorderTask(this, 15, barcodes));
    }

    public void onAnalyzeError(String message) {
        mainHandler.post(new RecorderTask(this, 12, message));
    }

    public void onStarted(MethodResult result, CameraStartInfo info) {
        mainHandler.post(new RecorderTask(result, 13, info));
    }

    public void onStartFailed(Exception error, MethodResult result) {
        // The argument roles differ from kind 13: here the error is the task's target and the
        // result is its payload.
        mainHandler.post(new RecorderTask(error, 14, result));
    }
}
