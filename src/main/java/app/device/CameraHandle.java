package app.device;

import app.cameraimpl.CameraInstance;
import app.dispatch.CallbackTask;

import java.util.concurrent.Executor;

/**
 * Follows a camera's availability (CallbackTask kind 5, on the camera's executor): a camera that
 * waits to open is opened once it becomes available.
 */
public final class CameraHandle {
    public final CameraInstance camera;
    public final Executor executor;
    public boolean cameraAvailable;
    public CameraState state = CameraState.PENDING_OPEN;

    public CameraHandle(CameraInstance camera, Executor executor) {
        this.camera = camera;
        this.executor = executor;
    }

    public void onAvailabilityChanged(boolean available) {
        executor.execute(new CallbackTask(this, available, 5));
    }

    public void tryOpenCamera(boolean fromScheduledReopen) {
        state = CameraState.OPENING;
        camera.tryOpen(fromScheduledReopen);
    }
}
