/*
 * A callback whose only method reports that a permission request is still running.
 */
package permission;

/** Answers a permission request. */
public interface PermissionListener {
    void reportPermissionInProgress();
}
