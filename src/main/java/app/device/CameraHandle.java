/*
 * Extends CameraInstance with an executor and an availability flag. Availability reports are
 * posted to that executor rather than handled on the caller's thread, so cameraAvailable changes
 * in the executor's order. tryOpenCamera hands straight to the inherited tryOpen.
 */
package app.device;

import android.hardware.camera2.CameraManager;
import android.os.Handler;

import app.cameraimpl.CameraInstance;
import app.dispatch.CallbackTask;

import java.util.concurrent.Executor;

/**
 * Follows a camera's availability (CallbackTask kind 5, on the camera's executor): a camera that
 * waits to open is opened once it becomes available.
 */
public final class CameraHandle extends CameraInstance {
    public final Executor executor;
    public boolean cameraAvailable;

    public CameraHandle(CameraManager manager, String id, Handler handler, Executor executor) {
        super(manager, id, handler);
        this.executor = executor;
    }

    public void onAvailabilityChanged(boolean available) {
        executor.execute(new CallbackTask(this, available, 5));
    }

    public void tryOpenCamera(boolean fromScheduledReopen) {
        // True counts as one more retry in reopenAttempts; false resets it to 0.
        tryOpen(fromScheduledReopen);
    }
}
