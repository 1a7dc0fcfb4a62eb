/*
 * The field is public and mutable; null means that no orientation is locked.
 */
package features;

import platform.ScreenOrientation;

/** The sensor orientation setting; captures use the locked orientation while one is set. */
public final class SensorOrientation {

    public ScreenOrientation lockedCaptureOrientation;
}
