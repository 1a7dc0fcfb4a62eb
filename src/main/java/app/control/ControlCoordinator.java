package app.control;

import app.concurrent.Completer;
import app.device.DeviceControl;
import app.dispatch.CallbackTask;

import java.util.concurrent.Executor;

/**
 * Applies a camera control's settings while it is active: an update asked for while inactive waits
 * ({@link #pendingUpdate}) and is sent when the control becomes active (CallbackTask kind 2).
 */
public class ControlCoordinator {
    public final DeviceControl cameraControl;
    public final Executor executor;
    public boolean active;
    public boolean pendingUpdate;
    public Completer completer;

    public ControlCoordinator(DeviceControl cameraControl, Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    public void setActive(boolean isActive) {
        executor.execute(new CallbackTask(this, isActive, 2));
    }

    /** The completer is told once the update reached the camera. */
    public void requestUpdate(Completer updateCompleter) {
        completer = updateCompleter;
        pendingUpdate = true;
    }
}
