package app.device;

/** Where a camera stands as its availability changes: one waiting to open is PENDING_OPEN. */
public enum CameraState {
    PENDING_OPEN,
    OPENING
}
