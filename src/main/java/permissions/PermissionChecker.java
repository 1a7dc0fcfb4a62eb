package permissions;

/** Asks for the camera and microphone permissions. */
public final class PermissionChecker {
}
