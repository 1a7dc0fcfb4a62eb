/*
 * An immutable record of the camera values that the scanner's start reports back. The constructor
 * stores every argument as given. width and height are the only boxed numbers; all other fields
 * are primitives and always hold a value.
 */
package app.model;

/** What the scanner's start answers about the camera it opened. */
public final class CameraStartInfo {
    public final long textureId;
    /**
     * Boxed, unlike the other numbers, so null is allowed here and in height.
     */
    public final Double width;
    public final Double height;
    public final int naturalDeviceOrientation;
    public final boolean handlesCropAndRotation;
    public final int sensorOrientation;
    public final int currentTorchState;
    public final int numberOfCameras;
    public final int cameraDirection;

    public CameraStartInfo(long textureId, Double width, Double height, int naturalDeviceOrientation, boolean handlesCropAndRotation,
                           int sensorOrientation, int currentTorchState, int numberOfCameras, int cameraDirection) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.naturalDeviceOrientation = naturalDeviceOrientation;
        this.handlesCropAndRotation = handlesCropAndRotation;
        this.sensorOrientation = sensorOrientation;
        this.currentTorchState = currentTorchState;
        this.numberOfCameras = numberOfCameras;
        this.cameraDirection = cameraDirection;
    }
}
