package registry;

/** The host's registry of permission result listeners, handed in with the activity. */
public interface PermissionRegistry {
}
