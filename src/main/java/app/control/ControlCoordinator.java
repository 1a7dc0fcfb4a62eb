/*
 * Keeps a camera control's active flag and a waiting update. setActive posts the switch to
 * executor, so the flag changes in the executor's order rather than on the caller's thread.
 * requestUpdate only records the completer and marks the update pending, so a second request
 * before the first is sent replaces the first completer.
 */
package app.control;

import app.imaging.requests.CompletableRequest;

import futures.PendingResult;
import app.device.DeviceControl;
import app.dispatch.CallbackTask;

import java.util.concurrent.Executor;

/**
 * Applies a camera control's settings while it is active: an update asked for while inactive waits
 * ({@link #pendingUpdate}) and is sent when the control becomes active (CallbackTask kind 2); its
 * completer is then completed as a request's (TaskRunner kind 9).
 */
public class ControlCoordinator extends CompletableRequest {
    public final DeviceControl cameraControl;
    public final Executor executor;
    public boolean active;
    public boolean pendingUpdate;

    public ControlCoordinator(DeviceControl cameraControl, Executor executor) {
        // The base starts with no completer; requestUpdate supplies one later.
        super(null);
        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    public void setActive(boolean isActive) {
        executor.execute(new CallbackTask(this, isActive, 2));
    }

    /** The completer is told once the update reached the camera. */
    public void requestUpdate(PendingResult updateCompleter) {
        completer = updateCompleter;
        pendingUpdate = true;
    }
}
