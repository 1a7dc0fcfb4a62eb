/*
 * Adds nothing to CaptureControl; the executor passes straight to its constructor.
 */
package app.device;

import capture.CaptureControl;

import java.util.concurrent.Executor;

/** The camera control that a {@link app.control.ControlCoordinator} sends its updates to. */
public class DeviceControl extends CaptureControl {
    public DeviceControl(Executor executor) {
        super(executor);
    }
}
